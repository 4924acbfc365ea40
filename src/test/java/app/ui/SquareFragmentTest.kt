package app.ui

import android.os.Looper
import android.widget.TextView
import app.core.SessionCache
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The square tab: the newest moments come from the server, and a like reaches it. */
@RunWith(RobolectricTestRunner::class)
class SquareFragmentTest {
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theNewestMomentsShowAndALikeReachesTheServer() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<android.view.View>(R.id.cl_square).performClick()
        val list = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SquareFragment>().flatMap { it.childFragmentManager.fragments }.filterIsInstance<DynamicListFragment>().firstOrNull() }
        val rows = { list()?.takeIf { it.view != null }?.let { (it.binding as app.databinding.RefreshContentBinding).recyclerView } }
        waitFor { rows()?.adapter?.itemCount == 3 && rows()!!.childCount > 0 }

        val first = rows()!!.getChildAt(0)
        assertTrue(first.findViewById<TextView>(R.id.tv_content).text.contains("Hello from Carol"))
        first.findViewById<TextView>(R.id.tv_like_count).performClick()
        val carols = server.state.moments.first { it["nickname"] == "Carol" }
        waitFor { alice in carols["likes"] as List<*> }
        assertEquals(listOf(alice), carols["likes"])
    }
}
