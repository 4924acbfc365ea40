/*
 * Checks that tapping the like count on the user's own moment opens the likers list, and that the
 * list shows the one added liker. The test adds Bob to the `likes` list of Alice's first moment in
 * server state, opens her moments screen, and taps the first row's like count. It then builds the
 * likes activity from the intent that tap started.
 */
package com.js.ll.component.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerSetting
import app.ui.MyDynamicFragment
import com.js.ll.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import com.js.ll.signIn
import com.js.ll.waitFor

/** Who liked a moment, opened from the user's own moments list. */
@RunWith(RobolectricTestRunner::class)
class LikeListActivityTest {
    /**
     * Started per test instance and shut down in `tearDown`.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    fun myMomentsOpenTheLikersOfAMoment() {
        val alice = server.signIn("Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        @Suppress("UNCHECKED_CAST")
        (server.state.moments.first { it["useridx"] == alice }["likes"] as MutableList<Long>).add(bob)
        val app = RuntimeEnvironment.getApplication()
        val mine = Robolectric.buildActivity(MyDynamicActivity::class.java, Intent(app, MyDynamicActivity::class.java)).setup().get()
        // Null until the fragment is attached with a view; the binding's list is then read again
        // on each call.
        val rows = { mine.supportFragmentManager.fragments.filterIsInstance<MyDynamicFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.recyclerView }
        waitFor { (rows()?.childCount ?: 0) > 0 }
        // `getChildAt(0)` assumes Alice's moment is the first laid-out row.
        rows()!!.getChildAt(0).findViewById<TextView>(R.id.tv_like_count1).performClick()
        // Consumes the intent the tap fired, so the likes screen is built with the same extras.
        val opened = shadowOf(mine).nextStartedActivity

        val likes = Robolectric.buildActivity(LikeListActivity::class.java, opened).setup().get()
        val likers = { likes.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { likers().childCount > 0 }
        // One liker was added, so there is exactly one row.
        assertEquals(1, likers().adapter!!.itemCount)
        assertEquals("Bob", likers().getChildAt(0).findViewById<TextView>(R.id.tv_nickname).text.toString())
    }
}
