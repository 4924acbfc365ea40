/*
 * Drives the main activity under Robolectric against a local stub server, whose address reaches
 * the app through a system property set before the activity is built. Each test starts its own
 * server, builds the activity, then advances the main looper so fragment transactions and network
 * callbacks land before it asserts. The first test checks which child of the tab fragment is
 * visible before and after a click on the message entry. The second seeds extra users, waits for
 * the home list's first page, scrolls to its end and checks the rows that are bound then.
 */
package com.js.ll.component.activity

import android.os.Looper
import android.view.View
import adapter.SearchResultAdapter
import android.widget.TextView
import com.js.chat.entity.UserProfile2
import app.ui.HotAnchorFragment
import app.net.ServerSetting
import app.ui.HomeFragment
import stubserver.StubServer
import app.ui.MainTabFragment
import app.ui.MessageFragment
import com.js.ll.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen: home first, the bottom bar switches the tab; home's user list shows the next page when scrolled to its end. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun theBottomBarSwitchesToTheMessageTab() {
        val server = StubServer().start()
        // The property has to be in place before buildActivity so the app's requests go to this
        // server; it is cleared again at the end of the test.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued main-thread work so the tab fragment and its first child are attached
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one tab fragment is among the activity's
        // fragments.
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabFragment>().single()
        // A lambda rather than a value, so each call reads the child fragments again after the tab
        // switch.
        val visible = { tabs.childFragmentManager.fragments.filter { it.isVisible } }
        assertTrue(visible().single() is HomeFragment)
        // 我的 carries no red mark while nothing counts on it
        assertTrue(!tabs.requireView().findViewById<View>(R.id.tv_service_unread_count).isShown)

        tabs.requireView().findViewById<android.view.View>(R.id.cl_message).performClick()
        // Lets the click's fragment transaction commit before the visible child is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visible().single() is MessageFragment)
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theHomeListShowsTheSecondPageWhenScrolledToItsEnd() {
        val server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // 3 seeded users and 23 more: 20 on the first page, 6 on the second
        repeat(23) { server.state.profiles.getValue(server.state.newUser("seed:more$it"))["myname"] = "More $it" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Walks from the activity's fragments to their children, then to the home fragment's
        // children, and stops at the first hot anchor page that has a view; the result is null
        // while any level is missing, so callers query again after each wait.
        val list = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HotAnchorFragment>().firstOrNull { it.view != null }?.binding?.loadMoreList }
        // Polls up to 250 times. Each round advances the looper 20 ms and sleeps 20 ms of real
        // time, so background network threads can deliver. It returns quietly if the condition
        // never holds, which leaves the next assertion to fail.
        val waitFor = { done: () -> Boolean ->
            repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        }
        // childCount > 0 also waits for layout, because a list with no laid-out rows could not be
        // scrolled to its end.
        waitFor { list()?.adapter?.itemCount == 20 && list()!!.childCount > 0 }
        assertEquals(20, list()!!.adapter!!.itemCount)
        // The first page's names are kept so the test can later check that none of the rows shown
        // after scrolling belong to it.
        val firstPage = (list()!!.adapter as SearchResultAdapter).data.map { (it as UserProfile2).myname }

        // 100,000 px is far more than 20 rows take, so the list lands on its last row. The
        // expected 26 is 20 plus the 6 left over from 3 seeded and 23 added users.
        list()!!.scrollBy(0, 100_000)
        waitFor { list()!!.adapter!!.itemCount == 26 }
        // A second scroll reaches the end of the now longer list, and one looper tick lays its
        // rows out.
        list()!!.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // the rows at the end are the second page's
        val shown = (0 until list()!!.childCount).map { list()!!.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        // The message is the list of shown names, so a failure prints what was on screen.
        assertTrue(shown.toString(), shown.isNotEmpty() && shown.none { it in firstPage })
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }
}
