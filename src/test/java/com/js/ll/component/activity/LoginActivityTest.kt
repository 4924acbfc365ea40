/*
 * Covers the login screens: the phone and SMS-code path through to the main screen, and the
 * operator terms link. It also covers the agreement tick's look and a WeChat login with WeChat
 * missing. Each test sets the server property itself and builds each next activity from the intent
 * the previous one started. `awaitValue` idles the main looper and polls for a non-null value,
 * returning null on timeout, which is why callers unwrap with `!!`. `tearDown` closes the app's
 * socket before stopping the server.
 */
package com.js.ll.component.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.dialog.LoadingDialog
import app.launcher.SpUtils
import app.net.ServerSetting
import app.socket.closeAppSocket
import com.js.chat.entity.LoginSession
import com.js.chat.entity.UserSession
import com.js.ll.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The login screen: phone number and SMS code, the socket login, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * A fresh stub server for each test instance.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        // The app socket is closed before the server it points at goes away.
        closeAppSocket()
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * Returns the first non-null value within 250 tries, 20 ms apart, running main-looper work
     * before each try; it returns null if none appears.
     */
    private fun <T> awaitValue(value: () -> T?): T? {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aPhoneLoginWithTheTextedCodeOpensTheMainScreen() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // The tests store a fixed device id in system settings for the login flow to read.
        Settings.System.putString(app.contentResolver, "android_id", "a1b2c3")
        val phone = "13800000001"
        // The account exists before login, and its profile gets a gender on the next line; the
        // flow is then expected to end on the main screen.
        val id = server.state.newUser("phone:$phone")
        server.state.profiles.getValue(id)["gender"] = 1
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The agreement is ticked before the other-phone entry is tapped.
        login.findViewById<View>(R.id.iv_check).performClick()
        login.findViewById<View>(R.id.tv_other_phone).performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MobileLoginActivity::class.java.name, next.component?.className)

        val mobile = Robolectric.buildActivity(MobileLoginActivity::class.java, next).setup().get()
        // the page names itself, and the password row that this code login never uses is hidden
        assertEquals("手机号登录", mobile.findViewById<TextView>(R.id.tv_login_title).text.toString())
        assertEquals(View.GONE, mobile.findViewById<View>(R.id.et_password).visibility)
        mobile.findViewById<EditText>(R.id.et_mobile).setText(phone)
        mobile.findViewById<View>(R.id.tv_get_code).performClick()
        // Reads the code the server stored when `tv_get_code` was tapped, as if taken from the
        // text message.
        val code = awaitValue { server.state.smsCodes[phone] }!!
        mobile.findViewById<EditText>(R.id.et_verify_code).setText(code)
        mobile.findViewById<View>(R.id.bt_login).performClick()

        val main = awaitValue { shadowOf(mobile).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertEquals(id, UserSession.id)
        // Both `UserSession` and `LoginSession` must carry the logged-in id once the main screen
        // is started.
        assertEquals(id, LoginSession.get().id)
    }

    @Test
    fun onAChinaTelecomSimTheOperatorTermsOpenTelecomsPage() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        Settings.System.putString(app.contentResolver, "android_id", "a1b2c3")
        // Sets the line number and SIM operator that the operator-specific terms depend on.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setLine1Number("13300000001"); setSimOperator("46003") }
        // the agreement was accepted at an earlier start, so the launcher goes on to the login screen
        SpUtils.putBoolean(SplashActivity.KEY_AGREED, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The login screen is built from the intent the splash screen started, not created
        // directly.
        val login = Robolectric.buildActivity(LoginActivity::class.java, awaitValue { shadowOf(splash).nextStartedActivity }).setup().get()
        val terms = login.findViewById<TextView>(R.id.tv_operator_policy)
        // The terms text is filled in asynchronously, so the test waits until it contains the
        // operator policy string before tapping.
        awaitValue { terms.text.toString().takeIf { it.contains(login.getString(R.string.ct_policy)) } }
        terms.performClick()
        val page = shadowOf(login).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page?.component?.className)
        // The tapped terms must open a web page whose URL has the expected prefix.
        assertTrue(page.getStringExtra("url")!!.startsWith("https://e.189.cn/"))
    }

    @Test
    fun tickingTheAgreementBoxChangesHowItLooks() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val box = login.findViewById<ImageView>(R.id.iv_check)
        // `current` is the drawable for the box's current state, so the colour changes when the
        // selected state changes.
        val colour = { (box.drawable.current as GradientDrawable).color!!.defaultColor }
        val unticked = colour()
        box.performClick()
        // Only a change is required; no specific colour is checked.
        assertNotEquals(unticked, colour())
    }

    @Test
    fun weChatLoginWithoutWeChatInstalledLeavesTheScreenUsable() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.iv_check).performClick()
        login.findViewById<View>(R.id.iv_wx).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no WeChat installed, the failure string appears as a toast.
        assertEquals(login.getString(R.string.register_weixin_fail), ShadowToast.getTextOfLatestToast())
        // no loading dialog covers the screen, waiting for an answer that never comes
        assertTrue(login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is LoadingDialog })
    }
}
