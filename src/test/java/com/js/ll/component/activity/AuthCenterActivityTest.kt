/*
 * Robolectric tests for AuthCenterActivity against a StubServer, with the seeded Alice account
 * signed in through SessionCache and UserSession. openTheCentre opens the centre and can also sign
 * the socket in, which pushes her auth state into UserSession.liveAuthInfo for the centre to show.
 * page() is the top fragment of the navigation host, and each test drives it by view ids, waits
 * with waitFor, and checks both the server's stored auth record and the marks the centre shows.
 * The liveness steps are run by advancing the main looper's clock twelve seconds.
 */
package com.js.ll.component.activity

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.SessionCache
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.AliveDetectorFragment
import com.js.ll.component.fragment.AuthCenterFragment
import com.js.ll.component.fragment.AuthRealPeopleFragment
import com.js.ll.component.fragment.AuthWXFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration
import com.js.ll.handBackAPhoto
import com.js.ll.touch
import com.js.ll.waitFor

/** Real-name auth: the name and ID number, then the liveness check, reach the server; phone auth: the texted code. */
@RunWith(RobolectricTestRunner::class)
class AuthCenterActivityTest {
    /**
     * One server for each test instance, shut down in tearDown.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        // The socket is closed before the server shuts down, and phoneNum is reset so that the
        // phone auth cannot carry over into other tests.
        closeAppSocket()
        UserSession.phoneNum = 0
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * Set by openTheCentre, so each test must call it before page().
     */
    private lateinit var auth: AuthCenterActivity

    /** The page the centre shows now. */
    private fun page() = auth.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Alice's session and the auth centre open; [signedIn], her socket signs in too and hands over her auth state,
     * which the centre shows. Alice's id. */
    private fun openTheCentre(signedIn: Boolean): Long {
        // Points the app at this test's server.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // Gives the device an android_id, which Robolectric leaves empty, before any sign-in.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val alice = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = alice
        // A fresh token from the server's own login, so that its requests accept her.
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        // Built after the session is set, so its first requests go out as Alice.
        auth = Robolectric.buildActivity(AuthCenterActivity::class.java).setup().get()
        if (signedIn) {
            SocketClient.login(0, 0, alice.toString(), SessionCache.token!!)
            // Waits for both the pushed auth state and the page's view, because the centre shows
            // nothing useful before that state arrives.
            waitFor { UserSession.liveAuthInfo.value != null && page().view != null }
        }
        return alice
    }

    @Test
    fun realNameAuthReachesTheServerAfterTheLivenessCheck() {
        // Without the socket sign-in, no auth state is pushed; this path relies only on the
        // real-name button appearing.
        val alice = openTheCentre(signedIn = false)
        waitFor { page().view?.findViewById<View>(R.id.bt_real_name) != null }
        page().requireView().findViewById<View>(R.id.bt_real_name).performClick()
        waitFor { page().view?.findViewById<View>(R.id.et_card_no) != null }
        page().requireView().findViewById<EditText>(R.id.et_name).setText("Alice Li")
        // The ID number is sent as typed and then compared exactly with what the server stores.
        page().requireView().findViewById<EditText>(R.id.et_card_no).setText("110101199001011234")
        page().requireView().findViewById<View>(R.id.bt_next_step).performClick()
        // Next moves to the liveness detector, and only after that does the data go to the server.
        waitFor { page() is AliveDetectorFragment && page().view != null }

        // the detector runs its actions, one a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        // Success is read from the server's record, not from the screen.
        waitFor { server.state.auth[alice]?.get("idCard") != null }
        assertEquals("110101199001011234", server.state.auth[alice]?.get("idCard"))
    }

    @Test
    fun phoneAuthShowsTheCentreVerified() {
        val alice = openTheCentre(signedIn = true)
        // The phone button shows until the check is done; the last assertion expects it hidden.
        assertTrue(page().requireView().findViewById<View>(R.id.bt_phone).isShown)
        page().requireView().findViewById<View>(R.id.bt_phone).performClick()
        waitFor { page().view?.findViewById<View>(R.id.et_mobile) != null }
        val phone = "13800000001"
        page().requireView().findViewById<EditText>(R.id.et_mobile).setText(phone)
        page().requireView().findViewById<View>(R.id.tv_send_code).performClick()
        // The server stores the code it "texted" under the number, and the test types that code
        // in.
        waitFor { server.state.smsCodes[phone] != null }
        page().requireView().findViewById<EditText>(R.id.et_verify_code).setText(server.state.smsCodes[phone])
        page().requireView().findViewById<View>(R.id.bt_complete).performClick()

        // back on the centre, the phone check is done
        val passed = { page().view?.findViewById<View>(R.id.iv_auth_phone_pass)?.isShown == true }
        // After the code is accepted, the centre comes back and shows the phone pass mark.
        waitFor(passed)
        assertEquals(phone, server.state.auth[alice]?.get("phone"))
        assertTrue(passed())
        // A passed phone check hides its button.
        assertFalse(page().requireView().findViewById<View>(R.id.bt_phone).isShown)
    }

    @Test
    fun aPassedRealPersonCheckShowsItsMarkInTheAuthCentre() {
        openTheCentre(signedIn = true)
        // Waits for the pushed auth state to make the real-person button visible.
        waitFor { page().view?.findViewById<View>(R.id.bt_real_people)?.visibility == View.VISIBLE }
        page().requireView().findViewById<View>(R.id.bt_real_people).performClick()
        waitFor { page() is AuthRealPeopleFragment && page().view != null }
        // a photo of herself, from the picker, then the liveness check
        page().requireView().findViewById<View>(R.id.tv_upload_photo).performClick()
        // Tapping upload starts the picker for a result, and the photo is handed back as that
        // result.
        handBackAPhoto(auth, "me.png")
        // The same id, bt_real_people, on the real-person page starts the liveness check.
        page().requireView().findViewById<View>(R.id.bt_real_people).performClick()
        waitFor { page() is AliveDetectorFragment && page().view != null }
        // Twelve seconds on the looper's clock let every liveness action run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        // Passing requires both being back on the centre and seeing its real-person pass mark.
        val passed = { page() is AuthCenterFragment && page().view?.findViewById<View>(R.id.iv_auth_real_people_pass)?.visibility == View.VISIBLE }
        waitFor(passed)
        assertTrue(passed())
        // A passed check hides the button as GONE, not merely invisible.
        assertEquals(View.GONE, page().requireView().findViewById<View>(R.id.bt_real_people).visibility)
    }

    /**
     * Runs on a 360 by 780 dp screen; touch below sends its events to the photo tile's drawn
     * centre through the window root, so that point must fall inside the window.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aWeChatApplicationIsUnderReviewUntilTheReviewerPassesIt() {
        // Signed in so that the centre's WeChat button and its status come from the pushed auth
        // state.
        val alice = openTheCentre(signedIn = true)
        page().requireView().findViewById<View>(R.id.bt_wx).performClick()
        waitFor { page() is AuthWXFragment && page().view != null }
        // her QR code, from the picker, then submitted
        touch(page().requireView().findViewById(R.id.iv_photo))
        // touch above opened the picker, and this hands back the QR code as its result.
        handBackAPhoto(auth, "qr.png")
        (page() as AuthWXFragment).toolbar.menu.performIdentifierAction(R.id.submit, 0)

        val wx = { page().view?.findViewById<TextView>(R.id.bt_wx) }
        // While under review, the WeChat button stays shown and reads the checking string instead
        // of offering to apply.
        waitFor { page() is AuthCenterFragment && wx()?.isShown == true && wx()?.text?.toString() == auth.getString(R.string.checking) }
        assertEquals(auth.getString(R.string.checking), wx()!!.text.toString())
        // The server has the application but has not passed it: the profile's authWx is still 0.
        assertEquals(0, server.state.profile(alice)!!.authWx)

        // Acts as the reviewer; the centre then has to show the pass mark without the test
        // reopening it.
        server.passWx(alice)
        val passed = { page().view?.findViewById<View>(R.id.iv_auth_wx_pass)?.isShown == true }
        waitFor(passed)
        assertTrue(passed())
        // Once passed, the WeChat button is hidden.
        assertFalse(wx()!!.isShown)
    }
}
