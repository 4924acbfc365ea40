package com.js.ll.component.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.SessionCache
import app.databinding.LoadMoreRefreshBaseBinding
import app.net.ServerSetting
import app.ui.DynamicMessageFragment
import com.js.chat.entity.UserSession
import com.js.ll.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.util.Base64

/** The moment notifications, opened from the message tab, list who liked my moments. */
@RunWith(RobolectricTestRunner::class)
class DynamicMessageActivityTest {
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        SessionCache.token = null
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aLikeOnMyMomentIsListed() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        val moment = server.state.moments.first { it["useridx"] == alice }["id"]
        // Bob, on his own phone, likes Alice's moment
        val bobAuth = Base64.getEncoder().encodeToString("$bob.${server.state.login(bob)}".toByteArray())
        OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/api/v1/MomentLike").header("Authorization", bobAuth)
            .post(FormBody.Builder().add("momentId", moment.toString()).build()).build()).execute().close()
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.cl_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.tv_moment_notify).performClick()
        val notes = Robolectric.buildActivity(DynamicMessageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = { notes.supportFragmentManager.fragments.filterIsInstance<DynamicMessageFragment>().firstOrNull()
            ?.takeIf { it.view != null }?.let { (it.binding as LoadMoreRefreshBaseBinding).listView } }
        waitFor { (rows()?.childCount ?: 0) > 0 }

        assertEquals(1, rows()!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, rows()!!.visibility)
        assertEquals("Bob", rows()!!.getChildAt(0).findViewById<TextView>(R.id.tv_nickname).text.toString())
    }
}
