/*
 * Runs a video call from Alice to Bob through the app up to the connected state, then checks the
 * mute button and the confirmation that ends the call. Bob is a raw WebSocket peer that logs in
 * and later sends a single frame, after which CallManager reports the call connected. Alice logs
 * in through SocketClient. CallManager's fields are global, so tearDown resets them along with the
 * socket, server, system property and session id.
 */
package call

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.EventBus
import app.core.SessionCache
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.CallActivity
import com.js.ll.component.activity.MainActivity
import com.js.ll.touch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.FrameWriter
import stubserver.StubServer
import java.util.concurrent.CountDownLatch

/** A video call Alice made and Bob answered: the in-call buttons and the end of the call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CallScreenTest {
    private lateinit var server: StubServer
    private var peer: WebSocket? = null

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
    }

    @After
    fun tearDown() {
        closeAppSocket()
        peer?.close(1000, null)
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
        CallManager.callRecord2 = null
        CallManager.callSession = null
        CallManager.callConnected = false
        CallManager.micMuted = false
    }

    /**
     * Polls up to 250 times, draining the main looper before each check and sleeping 20 ms after a
     * miss; assertTrue fails the test if the condition never held.
     */
    private fun awaitTrue(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * Collects every TextView under the view depth first, so a dialog's button can be found by its
     * text without knowing its id.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun muteTogglesAndTheEndConfirmEndsTheCall() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        val online = CountDownLatch(1)
        // The latch counts down in onOpen, so Bob's login frame is only sent on an open socket.
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) = online.countDown()
        })
        online.await()
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val token = server.state.login(alice)
        SessionCache.userId = alice
        SessionCache.token = token
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        // Waits without a limit until the server has Bob online before Alice calls.
        while (!server.socket.isOnline(bob)) Thread.sleep(20)

        // Alice calls Bob by video, the call screen opens, Bob answers
        val app = RuntimeEnvironment.getApplication()
        // Grants camera and audio recording to the app before the call screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        SocketClient.sendCallDiscount(bob, 0)
        var started: Intent? = null
        awaitTrue {
            // Drains all recorded started intents each round and keeps the CallActivity one; it is
            // assigned inside the lambda so the intent outlives the loop.
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == CallActivity::class.java.name }
            started != null
        }
        val call = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        // Bob's frame, sent once the call screen is up; the wait below needs
        // CallManager.callConnected to become true.
        peer!!.send(FrameWriter().frame(310032))
        awaitTrue { CallManager.callConnected }

        val mute = call.findViewById<TextView>(R.id.tv_mute)
        mute.performClick()
        // compoundDrawables[1] is the top drawable; its level goes to 1 when muted and back to 0
        // when unmuted, alongside CallManager.micMuted.
        assertEquals(1, mute.compoundDrawables[1].level)
        assertTrue(CallManager.micMuted)
        mute.performClick()
        assertEquals(0, mute.compoundDrawables[1].level)

        // ending asks first; "finish" ends the call for both
        touch(call.findViewById(R.id.tv_end_call))
        // The end button opens a dialog instead of ending at once; the button with the finish text
        // is searched for in that dialog.
        val confirm = ShadowDialog.getLatestDialog()
        touch(textViews(confirm.window!!.decorView).first { it.text == call.getString(R.string.finish) })
        // Waits until the server has recorded a call from Alice to Bob, then requires it to be the
        // only call, with status 1.
        awaitTrue { server.state.calls.any { it["fromidx"] == alice && it["toidx"] == bob } }
        assertEquals(1, server.state.calls.single()["status"])
    }
}
