/*
 * Checks the message tab's conversation list end to end. A message from a second socket client
 * appears as a row, the row's long-press menu pins the conversation in the local database, and
 * another menu item deletes it from both the database and the list. The app logs Alice in over its
 * own socket, while the test opens a plain OkHttp WebSocket as Bob and writes binary frames built
 * with FrameWriter. setUp and tearDown bracket each test with a fresh stub server, the server
 * property, the socket connections and the session id.
 */
package app.ui

import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.EventBus
import app.core.SessionCache
import app.databinding.ListEmptyBinding
import app.db.ChatDatabase
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Conversation
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.MainActivity
import json.JsonUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.FrameWriter
import stubserver.StubServer
import java.util.concurrent.Executors

/** The message tab's conversation list: an incoming message adds a row; its context menu pins and deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MessageListFragmentTest {
    private lateinit var server: StubServer
    /**
     * Bob's raw WebSocket; it stays null until the test opens it, and tearDown closes it with the
     * normal closure status 1000 only if it exists.
     */
    private var peer: WebSocket? = null

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // Gives the simulated device an android_id in Settings.System before any activity starts.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
    }

    @After
    fun tearDown() {
        // Closes the app's socket and Bob's peer before the server goes down; UserSession.id is
        // global, so it is reset for the next test.
        closeAppSocket()
        peer?.close(1000, null)
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
    }

    /**
     * Polls a condition up to 250 times, draining the main looper before each check and sleeping
     * 20 ms after a miss, about five seconds in all; the final assertTrue fails the test if the
     * condition never held.
     */
    private fun awaitTrue(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun anIncomingMessageShowsAConversationThatItsMenuPinsAndDeletes() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val token = server.state.login(alice)
        SessionCache.userId = alice
        SessionCache.token = token
        // Subscribes to UserInfo events before the socket login so one published by the login is
        // recorded; awaitCount(1) then blocks until it arrives.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        main.findViewById<View>(R.id.cl_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Opens a second, plain WebSocket to the same socket URL to act as Bob.
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {})
        // Bob's first frame carries his id and a token from server.state.login(bob), both written
        // as fixed-width strings.
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        // The second frame holds an int, Bob's then Alice's id, zero padding, and the JSON text of
        // a type 0 ChatMessage whose text the row should show.
        peer!!.send(FrameWriter().int(0).long(bob).long(alice).zeros(320)
            .sizedText(JsonUtils.toJson(ChatMessage(type = 0, text = "hi Alice"))).frame(320001))
        // Finds the single MessageListFragment among all nested fragments and takes the
        // RecyclerView from its binding, cast to ListEmptyBinding.
        val list = main.supportFragmentManager.fragments.flatMap { it.all() }
            .filterIsInstance<MessageListFragment>().single().let { (it.binding as ListEmptyBinding).rv }
        // Gives the first row only when its content text is the message, so it stays null while
        // the list is empty or shows something else.
        val row = { list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_content).text == "hi Alice" } }
        awaitTrue { row() != null }
        // Runs the DAO lookup on a new single-thread executor and blocks for the result, so the
        // database read happens off the main thread.
        val stored = { Executors.newSingleThreadExecutor().submit<Conversation?> { ChatDatabase.getConversationDao().getConversation(bob) }.get() }

        row()!!.performLongClick()
        // Menu item 0 is the pin choice; the wait below expects the stored conversation's top
        // field to become 1.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        awaitTrue { stored()?.top == 1 }
        row()!!.performLongClick()
        // A new long-press opens a fresh dialog; item 1 deletes, which must remove both the
        // database row and the adapter's item.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        awaitTrue { stored() == null && list.adapter!!.itemCount == 0 }
    }
}
