package com.js.ll.component.activity

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.net.ServerSetting
import app.socket.SocketClient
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

/** A new user's first login opens the profile form; submitting it saves the profile and closes the form. */
@RunWith(RobolectricTestRunner::class)
class FillInfoActivityTest {
    private val server = StubServer().start()

    @After
    fun tearDown() {
        SocketClient.keepAliveTask?.dispose()
        SocketClient.socket?.close(1000, null)
        SocketClient.socket = null
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun <T> awaitValue(value: () -> T?): T? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aNewUserFillsInTheFormAndTheServerKeepsTheProfile() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val phone = "13800000002"
        server.state.smsCodes[phone] = "2468"
        val login = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.iv_check).performClick()
        login.findViewById<EditText>(R.id.et_mobile).setText(phone)
        login.findViewById<EditText>(R.id.et_verify_code).setText("2468")
        login.findViewById<View>(R.id.bt_login).performClick()
        val form = awaitValue { shadowOf(login).nextStartedActivity }!!
        assertEquals(FillInfoActivity::class.java.name, form.component?.className)

        val fill = Robolectric.buildActivity(FillInfoActivity::class.java, form).setup().get()
        val name = awaitValue { fill.findViewById<EditText>(R.id.et_name).text.toString().ifEmpty { null } }
        awaitValue { fill.findViewById<TextView>(R.id.tv_tag1).text.toString().ifEmpty { null } }
        fill.findViewById<View>(R.id.bt_submit).performClick()

        assertEquals(true, awaitValue { fill.isFinishing.takeIf { it } })
        val profile = server.state.profiles.getValue(server.state.accounts.getValue("phone:$phone"))
        assertEquals(name, profile["myname"])
        assertEquals("1", profile["gender"])
        assertEquals(fill.findViewById<TextView>(R.id.tv_tag1).text.toString(), profile["datingDemand"])
    }
}
