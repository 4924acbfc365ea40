/*
 * Starts the launcher activity under Robolectric with a stub server and checks what follows the
 * agreement. The cases are the login screen, push registration reaching the server after a phone
 * login on two brands, a socket login that arrives after the splash is gone, and a refusal shown
 * after another device took over the session. agree() builds the splash, runs the looper and
 * clicks the agreement dialog's button. pushRegistrationAfterLogin drives the phone login and
 * polls the server's socket state. Static state such as UserSession, SessionCache, the app socket
 * and the address property outlives one activity, so it is reset in tearDown or at the start of
 * tests.
 */
package com.js.ll.component.activity

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.core.EventBus
import app.core.SessionCache
import app.databinding.ButtonDialogBinding
import app.dialog.ConfirmDialog
import app.dialog.UserAgreementDialog
import app.launcher.SpUtils
import app.net.ServerSetting
import app.socket.closeAppSocket
import com.js.chat.entity.LoginSession
import com.js.chat.entity.UserSession
import com.js.chat.entity.WebTokenResult
import com.js.ll.R
import com.js.ll.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubserver.FrameWriter
import stubserver.StubServer

/** The launcher as the app starts it: the agreement first, then login when no session is saved. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * One server per test instance; tearDown stops it after the app's socket is closed.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        // Closes the app's socket and clears the session id before the server goes down, so the
        // next test does not start with this test's connection and id.
        closeAppSocket()
        UserSession.id = 0
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun agree(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its class-name tag; the cast fails the test if the splash did not
        // show it.
        val dialog = splash.supportFragmentManager.findFragmentByTag(UserAgreementDialog::class.java.name) as UserAgreementDialog
        // Clicks the dialog's only button through its data binding, which is how the user agrees.
        DataBindingUtil.getBinding<ButtonDialogBinding>(dialog.requireView())!!.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    @Test
    fun agreeingOnFirstStartOpensLoginWithoutASavedSession() {
        val splash = agree()

        // nextStartedActivity returns the intent the splash started after the agreement.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // a later start skips the agreement
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, again.supportFragmentManager.findFragmentByTag(UserAgreementDialog::class.java.name))
    }

    /** On a [brand] phone: agree, then log in by phone; returns the push registration (1023) the server holds. */
    private fun pushRegistrationAfterLogin(brand: String): List<String> {
        ShadowBuild.setBrand(brand) // Robolectric resets Build after each test
        UserSession.id = 0 // a new process: the login is a fresh one, not a reconnection
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // A fixed android_id, set the same way in each test that logs in.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        agree()
        val phone = "13800000031"
        // A new account keyed by phone, with gender 1 and the SMS code the form will enter.
        val id = server.state.newUser("phone:$phone")
        server.state.profiles.getValue(id)["gender"] = 1
        server.state.smsCodes[phone] = "3131"
        val login = Robolectric.buildActivity(MobileLoginActivity::class.java).setup().get()
        // Clicked only when not yet selected, since a click toggles the check box.
        if (!login.findViewById<View>(R.id.iv_check).isSelected) login.findViewById<View>(R.id.iv_check).performClick()
        login.findViewById<EditText>(R.id.et_mobile).setText(phone)
        login.findViewById<EditText>(R.id.et_verify_code).setText("3131")
        login.findViewById<View>(R.id.bt_login).performClick()
        // Polls up to 250 rounds of 20 ms. It returns the registration as soon as the server holds
        // one, or an empty list, which makes the brand tests fail when they index it.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Reads the user's socket state under the server socket's lock, the same lock the
            // other tests take around socket state.
            synchronized(server.socket) { server.socket.user(id).pushToken }.takeIf { it.isNotEmpty() }?.let { return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    @Test
    fun onAXiaomiPhoneTheMiPushRegistrationIdReachesTheServer() {
        val registration = pushRegistrationAfterLogin("Xiaomi")
        // The first two entries name the platform and the brand-specific package; the third is the
        // id the push library registered.
        assertEquals(listOf("AndroidXIAOMI", "com.js.ll_xiaomi"), registration.take(2))
        assertTrue(registration[2], registration[2].startsWith("mi-"))
    }

    @Test
    fun onAHuaweiPhoneTheHmsPushTokenReachesTheServer() {
        val registration = pushRegistrationAfterLogin("Huawei")
        assertEquals(listOf("AndroidHUAWEI", "com.js.ll_huawei"), registration.take(2))
        assertTrue(registration[2], registration[2].startsWith("hms-"))
    }

    @Test
    fun aReturningUsersLoginArrivingAfterTheSplashIsClosedStillReachesTheSession() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        UserSession.id = 0
        // Clears what an earlier test may have left, so the session comes only from this start.
        UserSession.liveAuthInfo.value = null
        SessionCache.userId = 0
        // agreed and signed in at an earlier start
        SpUtils.putBoolean(SplashActivity.KEY_AGREED, true)
        val alice = server.state.accounts.getValue("seed:Alice")
        // Saves a session with a fresh token from the server, as if an earlier start had signed
        // in.
        LoginSession.save(alice, server.state.login(alice), 0)
        // back pressed while the socket login is on its way (the server holds it): no screen is left when it arrives
        synchronized(server.socket) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                // SessionCache.userId is set from the saved session before the socket reply comes
                // back.
                if (SessionCache.userId == alice) break
                Thread.sleep(20)
            }
            assertEquals(alice, SessionCache.userId)
            splash.get().onBackPressed()
            splash.pause().stop().destroy()
        }
        // After the lock is released, polls up to 250 rounds for the account state to reach
        // liveAuthInfo.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (UserSession.liveAuthInfo.value != null) break
            Thread.sleep(20)
        }
        // the account state (1004) after the login still reaches the session
        assertNotNull(UserSession.liveAuthInfo.value)
    }

    @Test
    fun signedOutByAnotherLoginWhileClosedTheNextStartShowsTheRefusalAndOkOpensLogin() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        UserSession.id = 0
        SpUtils.putBoolean(SplashActivity.KEY_AGREED, true)
        val alice = server.state.accounts.getValue("seed:Alice")
        LoginSession.save(alice, server.state.login(alice), 0)
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits until the server counts Alice as connected, so the later login can replace her
        // session.
        waitFor { synchronized(server.socket) { server.socket.isOnline(alice) } }
        first.pause().stop().destroy()
        // Alice signs in on another phone while no screen of this one is open
        val kicked = EventBus.toObservable(WebTokenResult::class.java).test()
        // A second, raw WebSocket to the app's socket address plays the other phone.
        val other = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {})
        // The frame is built by FrameWriter from Alice's id and a fresh login token.
        other.send(FrameWriter().string(alice.toString(), 50).string(server.state.login(alice), 34).frame(1000))
        // Blocks until this app's socket reports that its token was replaced.
        kicked.awaitCount(1)
        shadowOf(Looper.getMainLooper()).idle()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val refusal = { splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.view }
        waitFor { refusal() != null }
        assertEquals("login token not valid", refusal()!!.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("确定", refusal()!!.findViewById<TextView>(R.id.tv_ok).text.toString())
        refusal()!!.findViewById<View>(R.id.tv_ok).performClick()
        var started: String? = null
        // nextStartedActivity removes the intent it returns, so the last non-null class name is
        // kept in started across polls.
        waitFor { started = shadowOf(splash).nextStartedActivity?.component?.className ?: started; started == LoginActivity::class.java.name }
        assertEquals(LoginActivity::class.java.name, started)
        // Closes the second connection so it does not outlive the test.
        other.close(1000, null)
    }
}
