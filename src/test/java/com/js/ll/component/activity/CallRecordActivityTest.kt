/*
 * Checks that the call history screen lists calls the server recorded, both from a call made live
 * over sockets and from records placed straight into server state. `setUp` starts a fresh stub
 * server and points the app at it before anything reads the setting. `online` opens a plain
 * WebSocket per user and sends the login frame. The sockets are kept in `peers` so that `tearDown`
 * can close them before stopping the server.
 */
package com.js.ll.component.activity

import android.os.Looper
import android.view.View
import app.core.SessionCache
import app.databinding.ListRefreshBinding
import app.net.ServerSetting
import app.ui.CallRecordFragment
import com.js.ll.R
import com.js.ll.signIn
import com.js.ll.waitFor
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
import org.robolectric.Shadows.shadowOf
import stubserver.FrameWriter
import stubserver.StubServer
import java.time.Duration

/** The call history screen loads from the server the calls the user took part in. */
@RunWith(RobolectricTestRunner::class)
class CallRecordActivityTest {
    /**
     * Started in `setUp` and not at construction, so the property in `setUp` is set right after it
     * exists.
     */
    private lateinit var server: StubServer
    /**
     * Each socket opened by `online` is added here, so `tearDown` closes every one.
     */
    private val peers = ArrayList<WebSocket>()

    @Before
    fun setUp() {
        server = StubServer().start()
        // Set before any call to `online`, because `ServerSetting.socketUrl` depends on it.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        // Sockets are closed before the server shuts down, with the normal-closure code 1000.
        peers.forEach { it.close(1000, null) }
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        SessionCache.token = null
    }

    /** A user on a plain WebSocket, logged in. */
    private fun online(id: Long) = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {})
        .also { peers.add(it); it.send(FrameWriter().string(id.toString(), 50).string(server.state.login(id), 34).frame(1000)) }

    @Test
    fun aCallBobCancelledIsListedAsUnanswered() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        online(alice)
        val bobSocket = online(bob)
        // Polls for up to 250 × 20 ms = 5 s until the server sees both users online. It does not
        // fail on timeout; the later checks do.
        repeat(250) { if (!server.socket.isOnline(alice) || !server.socket.isOnline(bob)) Thread.sleep(20) }
        // Bob rings Alice by video and hangs up before she answers
        bobSocket.send(FrameWriter().long(bob).long(alice).zeros(8).int(0).zeros(4).text("{}").frame(310030))
        // Sent after the ring frame on the same socket, so the server gets the cancel second.
        bobSocket.send(FrameWriter().long(bob).long(alice).frame(310035))
        // Waits up to 5 s for the server to record the call, so the screen's load finds it.
        repeat(250) { if (server.state.calls.isEmpty()) Thread.sleep(20) }
        // The activity reads the user and token from `SessionCache`, so Alice's session is placed
        // there before it is built.
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)

        val records = Robolectric.buildActivity(CallRecordActivity::class.java).setup().get()
        // True when any view whose text matches the given string is actually visible on screen.
        val shown = { text: String ->
            ArrayList<View>().also { records.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        }
        // Bob's display name is taken from the server profile, so the test does not depend on the
        // seed's name.
        val bobName = server.state.profiles.getValue(bob)["myname"].toString()
        // Each round advances the main looper by 20 ms so posted UI work runs, then sleeps to let
        // network threads answer, for up to 250 rounds.
        repeat(250) { if (!shown(bobName)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        assertTrue(shown(bobName))
        // The cancelled call's row carries the unanswered status string.
        assertTrue(shown(records.getString(R.string.no_answer)))
    }

    @Test
    fun theCallsPastTheFirstPageShowWhenScrolledToTheEnd() {
        val alice = server.signIn("Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        // 21 calls: 20 on the first page, the oldest on the second
        repeat(21) {
            // `callTime` runs from 1 to 21, which gives 21 distinct records.
            server.state.calls.add(mutableMapOf("fromidx" to bob, "toidx" to alice, "type" to 0, "status" to 1,
                "callTime" to (it + 1).toLong(), "addtime" to "2026-12-01 10:00:00"))
        }
        val records = Robolectric.buildActivity(CallRecordActivity::class.java).setup().get()
        // `single()` fails if the activity holds no `CallRecordFragment` or more than one.
        val list = { (records.supportFragmentManager.fragments.filterIsInstance<CallRecordFragment>().single().binding as ListRefreshBinding).recyclerView }
        // Waits for the first page of 20 and for at least one laid-out row; scrolling needs
        // laid-out children.
        waitFor { list().adapter?.itemCount == 20 && list().childCount > 0 }
        // A scroll far past any real list height reaches the end and starts the next page's load.
        list().scrollBy(0, 100_000)
        // 20 + 1 = 21 once the second page, holding the oldest call, is appended.
        waitFor { list().adapter!!.itemCount == 21 }
        assertEquals(21, list().adapter!!.itemCount)
    }
}
