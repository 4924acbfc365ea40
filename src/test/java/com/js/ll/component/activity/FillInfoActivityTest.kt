package com.js.ll.component.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.net.ServerSetting
import app.socket.SocketClient
import com.js.chat.entity.UserSession
import com.js.ll.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import com.js.ll.touch

/** A new user's first login opens the profile form; submitting it saves the profile, and the server's word on it opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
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

    /** Logs in with [phone] on the phone login page; the agreement is ticked once, and kept for later logins. */
    private fun logIn(phone: String, code: String) = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().also {
        server.state.smsCodes[phone] = code
        if (!it.get().findViewById<View>(R.id.iv_check).isSelected) it.get().findViewById<View>(R.id.iv_check).performClick()
        it.get().findViewById<EditText>(R.id.et_mobile).setText(phone)
        it.get().findViewById<EditText>(R.id.et_verify_code).setText(code)
        it.get().findViewById<View>(R.id.bt_login).performClick()
    }

    @Test
    fun aNewUserFillsInTheFormReachesTheMainScreenAndLaterLogsInStraightToIt() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val phone = "13800000002"
        val login = logIn(phone, "2468")
        val form = awaitValue { shadowOf(login.get()).nextStartedActivity }!!
        assertEquals(FillInfoActivity::class.java.name, form.component?.className)

        login.pause() // the form covers the login screen
        val fill = Robolectric.buildActivity(FillInfoActivity::class.java, form).setup()
        val name = awaitValue { fill.get().findViewById<EditText>(R.id.et_name).text.toString().ifEmpty { null } }
        awaitValue { fill.get().findViewById<TextView>(R.id.tv_tag1).text.toString().ifEmpty { null } }
        // the first dating need starts chosen and shows it as the chosen 男 does: white words on the accent; the others do not
        val boy = fill.get().findViewById<TextView>(R.id.tv_boy)
        val tags = listOf(R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3).map { fill.get().findViewById<TextView>(it) }
        assertEquals(listOf(true, false, false), tags.map { it.currentTextColor == Color.WHITE })
        val backColor = { it: TextView -> (it.background.current as GradientDrawable).color!!.defaultColor }
        assertEquals(listOf(true, false, false), tags.map { backColor(it) == backColor(boy) })
        // a finger picks 女, then 男 again
        touch(fill.get().findViewById(R.id.tv_girl))
        assertEquals(true, fill.get().findViewById<View>(R.id.tv_girl).isSelected)
        touch(fill.get().findViewById(R.id.tv_boy))
        assertEquals(true, fill.get().findViewById<View>(R.id.tv_boy).isSelected)
        fill.get().findViewById<View>(R.id.bt_submit).performClick()
        assertEquals(true, awaitValue { fill.get().isFinishing.takeIf { it } })
        fill.pause()
        login.resume() // back on the login screen, where the server's word on the completed profile arrives

        assertEquals(MainActivity::class.java.name, awaitValue { shadowOf(login.get()).nextStartedActivity }?.component?.className)
        assertEquals(name, UserSession.liveName.value)
        val profile = server.state.profiles.getValue(server.state.accounts.getValue("phone:$phone"))
        assertEquals(name, profile["myname"])
        assertEquals(1, profile["gender"])
        assertEquals(fill.get().findViewById<TextView>(R.id.tv_tag1).text.toString(), profile["datingDemand"])

        // the same phone, the next time: straight to the main screen
        val again = logIn(phone, "1357")
        assertEquals(MainActivity::class.java.name, awaitValue { shadowOf(again.get()).nextStartedActivity }?.component?.className)
    }
}
