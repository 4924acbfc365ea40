/*
 * Walks from the message tab's search icon to the search screen and then to a user's profile,
 * against a stub server seeded with Carol. Robolectric only records started activities, so the
 * test reads each started intent from the shadow and builds the next activity from it by hand. The
 * search result arrives asynchronously, so the row is polled for before it is tapped.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.net.ServerSetting
import com.js.ll.R
import com.js.ll.component.activity.MainActivity
import com.js.ll.component.activity.SearchActivity
import com.js.ll.component.activity.UserCenterActivity
import com.js.ll.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The message tab's 搜索 opens the search; searching users by name lists the server's matches, and tapping one opens that user's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SearchFragmentTest {
    /**
     * A fresh server for each test instance; tearDown shuts it and clears the property pointing
     * the app at it.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    fun aSearchListsTheMatchAndATapOpensItsProfile() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val carol = server.state.accounts.getValue("seed:Carol")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        touch(main.findViewById(R.id.cl_message))
        touch(main.findViewById(R.id.iv_search))
        // The tap only records an intent; it must name SearchActivity before that activity is
        // built from it.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened?.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, opened).setup().get()
        // Advances the main looper clock 100 ms, running anything posted with up to that delay,
        // before the query is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        search.findViewById<EditText>(R.id.et_input).setText("Carol")
        search.findViewById<View>(R.id.tv_search).performClick()
        // Requires the tv_name id, because the EditText also contains "Carol" and would otherwise
        // match.
        val row = {
            ArrayList<View>().also { search.window.decorView.findViewsWithText(it, "Carol", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.id == R.id.tv_name && it.isShown }
        }
        // Polls up to 250 times, each miss advancing the looper 20 ms and sleeping 20 ms, until
        // the server's match is listed.
        repeat(250) { if (row() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }

        // the row itself (the list's child that holds the name) is what the user taps
        var cell = row()!! as View
        // Stops at the view whose parent is the RecyclerView; a non-View parent on the way up
        // would throw ClassCastException.
        while (cell.parent !is androidx.recyclerview.widget.RecyclerView) cell = cell.parent as View
        cell.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(UserCenterActivity::class.java.name, next.component?.className)
        // The profile intent must carry Carol's account id in the userId long extra; 0 is returned
        // if the extra is missing.
        assertEquals(carol, next.getLongExtra("userId", 0))
        assertEquals("Carol", (row() as TextView).text.toString())
    }
}
