package com.js.ll.component.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.SessionCache
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.AliveDetectorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Real-name auth: the name and ID number, then the liveness check, reach the server. */
@RunWith(RobolectricTestRunner::class)
class AuthCenterActivityTest {
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun realNameAuthReachesTheServerAfterTheLivenessCheck() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        val auth = Robolectric.buildActivity(AuthCenterActivity::class.java).setup().get()
        val page = { auth.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        waitFor { page().view?.findViewById<View>(R.id.bt_real_name) != null }
        page().requireView().findViewById<View>(R.id.bt_real_name).performClick()
        waitFor { page().view?.findViewById<View>(R.id.et_card_no) != null }
        page().requireView().findViewById<EditText>(R.id.et_name).setText("Alice Li")
        page().requireView().findViewById<EditText>(R.id.et_card_no).setText("110101199001011234")
        page().requireView().findViewById<View>(R.id.bt_next_step).performClick()
        waitFor { page() is AliveDetectorFragment && page().view != null }

        // the detector runs its actions, one a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        waitFor { server.state.auth[alice]?.get("idCard") != null }
        assertEquals("110101199001011234", server.state.auth[alice]?.get("idCard"))
    }
}
