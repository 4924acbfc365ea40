package com.js.ll.component.activity

import android.os.Looper
import app.net.ServerSetting
import app.ui.HomeFragment
import stubserver.StubServer
import app.ui.MainTabFragment
import app.ui.MessageFragment
import com.js.ll.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen: home first, the bottom bar switches the tab. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun theBottomBarSwitchesToTheMessageTab() {
        val server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabFragment>().single()
        val visible = { tabs.childFragmentManager.fragments.filter { it.isVisible } }
        assertTrue(visible().single() is HomeFragment)

        tabs.requireView().findViewById<android.view.View>(R.id.cl_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visible().single() is MessageFragment)
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }
}
