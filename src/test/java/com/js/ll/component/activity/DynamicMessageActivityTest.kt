/*
 * Checks the moment-notification list reached from the main screen's message tab. It covers one
 * moment that Bob comments on and then likes, and an account with no notifications.
 * `openNotifications` sets Alice's session in three places, walks the main screen's clicks and
 * builds the notifications activity from the intent the main screen started. It then returns a
 * lambda that yields the list only once its fragment has a view. Bob acts through direct HTTP
 * calls that carry his own authorization, so the server holds the notifications before the screen
 * loads.
 */
package com.js.ll.component.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.SessionCache
import app.databinding.LoadMoreRefreshBaseBinding
import app.net.ServerSetting
import app.ui.DynamicMessageFragment
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.view.EmptyLayout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.util.Base64
import com.js.ll.waitFor

/** The moment notifications, opened from the message tab, list who liked my moments. */
@RunWith(RobolectricTestRunner::class)
class DynamicMessageActivityTest {
    /**
     * The server runs for the life of this test instance and is shut down in `tearDown`.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        // The cached token is cleared so a later test cannot act as Alice.
        SessionCache.token = null
    }

    /** Alice, logged in, opens the moment notifications from the message tab; the list view once it is there. */
    private fun openNotifications(alice: Long): () -> RecyclerView? {
        // `SessionCache` and `UserSession` are separate stores, and both are filled before the
        // main screen is built.
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.cl_message).performClick()
        // The tab switch is posted to the main looper; idling it creates the message page before
        // its notification entry is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.tv_moment_notify).performClick()
        // `nextStartedActivity` consumes the intent the main screen fired, so the activity gets
        // the same extras it would get on a device.
        val notes = Robolectric.buildActivity(DynamicMessageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return { notes.supportFragmentManager.fragments.filterIsInstance<DynamicMessageFragment>().firstOrNull()
            ?.takeIf { it.view != null }?.let { (it.binding as LoadMoreRefreshBaseBinding).listView } }
    }

    @Test
    fun aLikeOnMyMomentIsListed() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        // The id of Alice's first seeded moment; `first` throws if she has none.
        val moment = server.state.moments.first { it["useridx"] == alice }["id"]
        // Bob, on his own phone, comments on Alice's moment, which has no picture, and likes it
        val bobAuth = Base64.getEncoder().encodeToString("$bob.${server.state.login(bob)}".toByteArray())
        // The comment is posted before the like; the row order checked below depends on it.
        for ((path, content) in listOf("AddComment" to "Bob says one", "MomentLike" to ""))
            OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/api/v1/$path").header("Authorization", bobAuth)
                .post(FormBody.Builder().add("momentId", moment.toString()).add("content", content).build()).build()).execute().close()
        val rows = openNotifications(alice)
        // More than one child means both rows are laid out, so `getChildAt(0)` and `getChildAt(1)`
        // below exist.
        waitFor { (rows()?.childCount ?: 0) > 1 }

        val list = rows()!!
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals("Bob says one", list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("Bob", list.getChildAt(1).findViewById<TextView>(R.id.tv_nickname).text.toString())
        // the comment's row, reused for the like as a scroll would, shows neither text nor picture
        val reused = list.getChildViewHolder(list.getChildAt(0))
        // Binds position 1, the like, into the holder that shows position 0, the comment. This
        // checks that a recycled row resets the views the like does not use.
        @Suppress("UNCHECKED_CAST") (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(reused, 1)
        assertEquals(View.GONE, reused.itemView.findViewById<View>(R.id.tv_content).visibility)
        assertEquals(View.GONE, reused.itemView.findViewById<View>(R.id.iv_content).visibility)
    }

    @Test
    fun noNotificationsShowTheEmptyView() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val rows = openNotifications(server.state.accounts.getValue("seed:Alice"))
        waitFor { rows() != null }
        // Gives the load a full second of main-looper time, so any delayed empty-state switch has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val parent = rows()!!.parent as ViewGroup
        // The empty view is a sibling of the list under the same parent; `first` throws if there
        // is none.
        val empty = (0 until parent.childCount).map { parent.getChildAt(it) }.first { it is EmptyLayout }
        assertEquals(View.GONE, rows()!!.visibility)
        assertTrue(empty.isShown && empty.height > 0)
    }
}
