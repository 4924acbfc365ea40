/*
 * Drives the task centre in Robolectric against a local stub server, then checks both the screen
 * and the server's recorded state. Each test first signs Alice in through the main screen and the
 * socket, opens TaskActivity, and clicks its views. setUp points the app at the stub server
 * through a system property before any activity starts. tearDown closes the socket, stops the
 * server and resets the static session id, so no state carries over into the next test.
 * openTheTaskCentre has to run first in every test, and waitFor covers the asynchronous replies by
 * pumping the main looper until a condition holds.
 */
package com.js.ll.component.activity

import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.EventBus
import app.core.SessionCache
import app.dialog.SignResultDialog
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The task centre: it lists the day's tasks, and signing in today is paid by the server and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen, tall enough for the task list under the sign-in week
class TaskActivityTest {
    /**
     * A fresh stub server per test, started in setUp; its state holds the seeded accounts, the
     * logins and the coins that the assertions read.
     */
    private lateinit var server: StubServer
    /**
     * Controller of the centre opened by openTheTaskCentre, kept so a test can later deliver a new
     * intent to it or pause and stop it; null until that helper runs.
     */
    private var centre: ActivityController<TaskActivity>? = null

    @Before
    fun setUp() {
        server = StubServer().start()
        // Set before any activity is built, so the app's network settings resolve to this stub
        // server.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // Gives the device a fixed android_id in the system settings provider, so code that reads
        // it under Robolectric gets a non-empty value.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
    }

    @After
    fun tearDown() {
        // The socket is closed before the server stops, then the property and the static
        // UserSession id are cleared, since these outlive the test instance.
        closeAppSocket()
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds. Each round runs the pending
     * main-looper tasks so replies posted there are delivered, then checks. It returns quietly
     * when time runs out, so callers follow it with an assert that reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /** Alice signs in on the main screen and opens the task centre. */
    private fun openTheTaskCentre(alice: Long): TaskActivity {
        // MainActivity is set up first and stays running while the socket login below completes.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stub server issues Alice a token, and the same id and token go into SessionCache so
        // the cached session matches the login the server knows.
        val token = server.state.login(alice)
        SessionCache.userId = alice
        SessionCache.token = token
        // Subscribes to UserInfo events before logging in, so the reply cannot be posted before
        // the test observer exists; awaitCount(1) then blocks until one arrives.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        // Waits until the shared everyday task list has been filled, so the centre is opened only
        // once it is there.
        waitFor { app.core.TaskRegistry.everydayTasks.isNotEmpty() }
        // The controller is stored in centre for the test that later redelivers an intent to this
        // instance or stops it.
        return Robolectric.buildActivity(TaskActivity::class.java).setup().also { centre = it }.get()
    }

    @Test
    fun signingInTodayPaysTheFirstDayAndShowsIt() {
        // Account ids come from the server's seeded accounts, keyed by a seed label.
        val alice = server.state.accounts.getValue("seed:Alice")
        val tasks = openTheTaskCentre(alice)
        // The centre hosts exactly one fragment, whose view holds both the sign-in week and the
        // task list.
        val screen = tasks.supportFragmentManager.fragments.single().requireView()
        val days = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { days.adapter != null }
        // Seven day cells in the week, then three task rows below with the daily sign-in first.
        assertEquals(7, days.adapter!!.itemCount)
        val list = screen.findViewById<RecyclerView>(R.id.cm_recyclerview)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Daily sign-in", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        screen.findViewById<View>(R.id.tv_sign).performClick()
        val dayText = screen.findViewById<TextView>(R.id.tv_sign_day)
        // After one click the day counter must read day 1. The button must then be disabled, so a
        // second sign-in cannot be sent.
        waitFor { dayText.text.toString() == tasks.getString(R.string.sign_days, 1) }
        assertEquals(tasks.getString(R.string.sign_days, 1), dayText.text.toString())
        assertFalse(screen.findViewById<View>(R.id.tv_sign).isEnabled)
        // The server must have credited Alice to 110 coins, and a SignResultDialog must have been
        // added.
        assertEquals(110L, server.state.coins[alice])
        assertTrue(tasks.supportFragmentManager.fragments.any { it is SignResultDialog })
    }

    @Test
    fun signingInOnTheCentreTurnsTheSignInTaskToItsReward() {
        val tasks = openTheTaskCentre(server.state.accounts.getValue("seed:Alice"))
        val screen = tasks.supportFragmentManager.fragments.single().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.cm_recyclerview)
        // Rows must be laid out before getChildAt(0) can be read.
        waitFor { list.childCount > 0 }
        screen.findViewById<View>(R.id.tv_sign).performClick()
        // A lambda rather than a value, so each poll reads the first row's current text after it
        // is rebound.
        val button = { list.getChildAt(0).findViewById<TextView>(R.id.bt_status).text.toString() }
        waitFor { button() == "+5" }
        assertEquals("+5", button())
    }

    @Test
    fun aTasksGoButtonOpensTheChatWhereItIsDone() {
        val tasks = openTheTaskCentre(server.state.accounts.getValue("seed:Alice"))
        val list = tasks.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cm_recyclerview)
        // Scrolling brings row 1 into layout; findViewHolderForAdapterPosition returns null until
        // it is bound, hence the wait.
        list.scrollToPosition(1)
        val row = { list.findViewHolderForAdapterPosition(1)?.itemView }
        waitFor { row() != null }
        assertEquals("Say hello", row()!!.findViewById<TextView>(R.id.tv_title).text.toString())
        row()!!.findViewById<View>(R.id.bt_status).performClick()
        // the chat with the one the home list shows first: Bob, the hottest after Alice
        val chat = generateSequence { shadowOf(tasks).nextStartedActivity }.last()
        // The chat is the last intent the click started, found by draining the started-activity
        // queue; it must target ConversationActivity and carry Bob's id, read with a default of 0.
        assertEquals(ConversationActivity::class.java.name, chat.component?.className)
        assertEquals(server.state.accounts.getValue("seed:Bob"), app.fragment.getUserId(chat, 0L))
    }

    @Test
    fun goOnTheSignInTaskKeepsOneCentreWhereSigningInWorks() {
        val tasks = openTheTaskCentre(server.state.accounts.getValue("seed:Alice"))
        val list = tasks.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cm_recyclerview)
        waitFor { list.childCount > 0 }
        // The sign-in row's own button starts an intent back to the task centre.
        list.getChildAt(0).findViewById<View>(R.id.bt_status).performClick()

        // the system delivers the route as the manifest says: to the centre on top when it is singleTop, else to a
        // second centre, which stops the first
        val go = shadowOf(tasks).nextStartedActivity
        // The launch mode is read from the package manager, so the test follows whatever the
        // manifest declares.
        val top = if (tasks.packageManager.getActivityInfo(go.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)
            // newIntent on the kept controller delivers to the same instance, so top is tasks.
            centre!!.newIntent(go).get()
        else Robolectric.buildActivity(TaskActivity::class.java, go).setup().get().also { centre!!.pause().stop() }
        // Signing in on whichever centre is on top must still show the dialog.
        top.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_sign).performClick()
        waitFor { top.supportFragmentManager.fragments.any { it is SignResultDialog } }
        assertTrue(top.supportFragmentManager.fragments.any { it is SignResultDialog })
        // assertSame only holds in the singleTop branch, where no second centre is built.
        assertSame(tasks, top)
    }
}
