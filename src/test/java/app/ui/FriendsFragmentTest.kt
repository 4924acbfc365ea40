/*
 * Drives the main activity against a stub server to check that the friends page of the message tab
 * shows a seeded friend with the intimacy the server holds. The test points the app at the server
 * through a system property and seeds intimacy between two seeded accounts. It then logs the first
 * account in through SessionCache, clicks through to the page, and polls the decor view until the
 * friend's name appears. tearDown undoes the property and the token and shuts the server, so the
 * next test starts clean.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.SessionCache
import app.net.ServerSetting
import com.js.ll.R
import com.js.ll.component.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The message tab's friends page lists the user's intimate friends with their intimacy. */
@RunWith(RobolectricTestRunner::class)
class FriendsFragmentTest {
    /**
     * The server starts when JUnit builds the test instance, so each test gets its own running
     * server.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        SessionCache.token = null
    }

    /**
     * Flattens a fragment and all its nested child fragments depth first, so a fragment hosted in
     * a tab container can be found from the activity's top-level fragments.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun theFriendsPageListsIntimateFriends() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        // Replaces Alice's intimacy map with one entry, Bob at 50.0; the assertion below expects
        // this shown as "50" in the x_intimacy string.
        server.state.intimacy[alice] = java.util.concurrent.ConcurrentHashMap(mapOf(bob to 50.0))
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.cl_message).performClick()
        // Runs the main looper's queued work so the message tab's pages are attached before their
        // tabs are searched.
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = ArrayList<View>()
        main.window.decorView.findViewsWithText(tabs, main.getString(R.string.friends), View.FIND_VIEWS_WITH_TEXT)
        // More than one view may carry the friends text; only the visible one is clicked.
        tabs.first { it.isShown }.performClick()
        val shown = { text: String ->
            ArrayList<View>().also { main.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
        }
        // Polls up to 250 times, each miss advancing the looper clock 20 ms and sleeping 20 ms,
        // since the list loads asynchronously; if Bob never appears, the !! below throws.
        repeat(250) { if (shown("Bob") == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }

        // The name view's parent is taken as the row that also holds the intimacy text view.
        val row = shown("Bob")!!.parent as View
        assertEquals(main.getString(R.string.x_intimacy, "50"), row.findViewById<TextView>(R.id.tv_intimacy).text.toString())
        // the friends page shows its list, not its empty view
        val page = main.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FriendsFragment>().single().requireView()
        assertFalse(ArrayList<View>().also { page.findViewsWithText(it, "暂无内容", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown })
        assertTrue(row.isShown)
    }
}
