/*
 * Exercises call invitations as the running app handles them. Bob stands by on a raw WebSocket,
 * Alice logs in through the app's SocketClient, and a call request sent from Alice makes the app
 * start CallActivity. aliceCallsBob does this shared setup and returns the intent, and started
 * scans the activities the application shadow has recorded until one of the wanted class appears.
 * The tests then check the CallManager record, the recharge web page shown when Bob's video price
 * is set high, and the toast and finish when the callee is offline.
 */
package call

import android.os.Looper
import android.provider.Settings
import app.core.AppConfig
import app.core.EventBus
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.component.activity.CallActivity
import com.js.ll.component.activity.MainActivity
import com.js.ll.component.activity.WebActivity
import app.core.SessionCache
import org.robolectric.Robolectric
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.FrameWriter
import stubserver.StubServer

/** The app as it starts (AppHolder): a call invitation from the socket opens the call screen, and a caller who
 * cannot pay gets the configured room recharge page there. */
@RunWith(RobolectricTestRunner::class)
class CallPageLauncherTest {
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
        // Clears the config filled at app start, so the wait in aliceCallsBob sees a fresh load in
        // the next test.
        AppConfig.configMap.clear()
    }

    /** Alice, on the main screen, calls Bob (online on a plain WebSocket), or [callee]; the activity the invitation starts. */
    private fun aliceCallsBob(alice: Long, bob: Long, callee: Long = bob): android.content.Intent? {
        // Blocks until the peer socket's onOpen fires, before Bob's first frame is sent.
        val online = java.util.concurrent.CountDownLatch(1)
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) = online.countDown()
        })
        online.await()
        // Bob logs in on the peer socket with his id and a token from the stub server, written as
        // fixed-width strings.
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        // the user is on the main screen, logged in as the saved session does it
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Loops while the app's config is still empty, draining the looper and sleeping 20 ms, and
        // stops after 250 rounds even if nothing arrived.
        for (i in 0 until 250) if (AppConfig.configMap.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // loaded at the app's start
        val token = server.state.login(alice)
        SessionCache.userId = alice
        SessionCache.token = token
        // Subscribes before the login so the UserInfo it produces is recorded; awaitCount(1)
        // blocks until then.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        // Waits without a limit until the server has Bob online, so the call is placed only after
        // that.
        while (!server.socket.isOnline(bob)) Thread.sleep(20)

        // The request goes to callee: Bob by default, or Carol in the offline test.
        SocketClient.sendCallDiscount(callee, 0)
        return started(CallActivity::class.java.name)
    }

    /**
     * Returns the first started intent naming className, or null after about 250 polls;
     * generateSequence drains the shadow's whole queue on each poll, so intents for other classes
     * are consumed and dropped.
     */
    private fun started(className: String): android.content.Intent? {
        val app = RuntimeEnvironment.getApplication()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == className }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun anInvitationToTheCallerOpensTheCallScreen() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val started = aliceCallsBob(alice, server.state.accounts.getValue("seed:Bob"))
        assertEquals(CallActivity::class.java.name, started?.component?.className)
        assertEquals(alice, CallManager.callRecord2?.fromId)
    }

    @Test
    fun aCallerWhoCannotPayGetsTheRoomRechargePage() {
        val bob = server.state.accounts.getValue("seed:Bob")
        // Sets Bob's videoPrice to 500 on the stub server; the test then expects the call record's
        // noCash to be 1.
        server.state.prices.getValue(bob)["videoPrice"] = 500
        val call = aliceCallsBob(server.state.accounts.getValue("seed:Alice"), bob)!!
        assertEquals(1, CallManager.callRecord2?.noCash)

        // Building the call screen from the invitation's intent is what should start the recharge
        // WebActivity.
        Robolectric.buildActivity(CallActivity::class.java, call).setup()
        val page = started(WebActivity::class.java.name)?.getStringExtra("url")
        // The URL is passed as the assertion message so a failure shows it.
        assertTrue(page, page!!.startsWith(server.baseUrl + "/pages/recharge?pagepercent="))
    }

    @Test
    fun aCallToSomeoneOfflineShowsWhyOnTheCallScreen() {
        val carol = server.state.accounts.getValue("seed:Carol") // not logged in
        // Bob is still brought online, but the call goes to Carol.
        val call = aliceCallsBob(server.state.accounts.getValue("seed:Alice"), server.state.accounts.getValue("seed:Bob"), carol)!!
        val screen = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()
        // Polls until the call screen is finishing or 250 rounds pass; the assertions then check
        // both the toast text and the finish.
        for (i in 0 until 250) if (!screen.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("the user is offline", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }
}
