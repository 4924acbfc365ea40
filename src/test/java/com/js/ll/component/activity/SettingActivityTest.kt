package com.js.ll.component.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import app.core.SessionCache
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.SettingPrivacyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The settings screens: a privacy switch shows the server's state and a tap changes it there. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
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
    fun turningOffTheLocationSwitchReachesTheServer() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("type", 2)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val privacy = { settings.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        waitFor { privacy() is SettingPrivacyFragment && privacy().view != null }
        val location = { privacy().requireView().findViewById<CompoundButton>(R.id.sc_location) }
        waitFor { location().isChecked }

        privacy().requireView().findViewById<View>(R.id.tv_location).performClick()
        waitFor { server.state.settings.getValue(alice)["location"] == 0 }
        assertEquals(0, server.state.settings.getValue(alice)["location"])
        waitFor { !location().isChecked }
        assertFalse(location().isChecked)
    }
}
