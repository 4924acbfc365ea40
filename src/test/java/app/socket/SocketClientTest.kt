/*
 * Tests SocketClient's binary frames against the StubServer. The app's client logs in as Alice,
 * while Bob talks on a separate OkHttp WebSocket, building frames with FrameWriter and reading
 * them through SocketFrames. Each test gets a new server in setUp. tearDown closes both sockets
 * and waits until the server shows neither user online. It then clears SocketClient's login
 * fields, the database and UserSession, so no connection or stored message carries over. Server
 * socket state is always read while holding a lock on server.socket.
 */
package app.socket

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.core.EventBus
import app.db.ChatDatabase
import app.net.ServerSetting
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Conversation
import com.js.chat.entity.NoOpHolderTwo
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.chat.entity.WebTokenResult
import json.JsonUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.RxHttpPlugins
import stubserver.FrameReader
import stubserver.FrameWriter
import stubserver.SocketFrames
import stubserver.StubServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The app's socket client against the stand-in server, with a plain WebSocket as the other user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketClientTest {
    private lateinit var server: StubServer
    /**
     * The ids are looked up on each read because server is replaced in every setUp.
     */
    private val alice get() = server.state.accounts.getValue("seed:Alice")
    private val bob get() = server.state.accounts.getValue("seed:Bob")
    private var peer: WebSocket? = null
    /**
     * Holds Bob's decoded frames as code and reader pairs. The OkHttp listener thread fills it,
     * and bobReceives drains it.
     */
    private val peerFrames = LinkedBlockingQueue<Pair<Int, FrameReader>>()

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // RxHttp is given a plain OkHttpClient, because this class runs on the bare Application
        // named in @Config.
        RxHttpPlugins.init(OkHttpClient())
        // login() reads the device id from Settings.System, which a device forwards to Settings.Secure;
        // Robolectric's shadow keeps its own empty table there
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
    }

    @After
    fun tearDown() {
        // closed, not failed: a failure would schedule a reconnection into the next test
        SocketClient.keepAliveTask?.dispose()
        SocketClient.socket?.close(1000, null)
        peer?.close(1000, null)
        // The online checks must clear while the server still runs, before shutdown below.
        awaitTrue { synchronized(server.socket) { !server.socket.isOnline(alice) && !server.socket.isOnline(bob) } }
        SocketClient.account = null
        SocketClient.password = null
        SocketClient.socket = null
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        // The database is closed and its static reference dropped, so the next test opens a fresh
        // one.
        ChatDatabase.database?.close()
        ChatDatabase.database = null
        UserSession.id = 0
    }

    /** Waits until [done], running what was posted to the main thread meanwhile. */
    private fun awaitTrue(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // After 250 rounds of 20 ms, about five seconds, this last check turns a timeout into an
        // assertion failure.
        assertTrue(done())
    }

    /**
     * Counts the messages from fromId that the server still holds unacknowledged for userId. A
     * missing list counts as 0.
     */
    private fun pending(userId: Long, fromId: Long) =
        synchronized(server.socket) { server.socket.user(userId).pending[fromId].orEmpty().size }

    /** Bob on a plain WebSocket, speaking the frame format. */
    private fun connectBob() {
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Frames that decode to null are dropped.
                SocketFrames.decode(bytes)?.let { peerFrames.add(it) }
            }
        })
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        // Blocks until a code-1000 frame comes back to Bob, so he is online before the test goes
        // on.
        bobReceives(1000)
    }

    /**
     * Each poll waits up to five seconds, and frames with other codes are discarded. A timed-out
     * poll returns null, which ends the sequence, so first throws NoSuchElementException.
     */
    private fun bobReceives(code: Int): FrameReader =
        generateSequence { peerFrames.poll(5, TimeUnit.SECONDS) }.first { it.first == code }.second

    /**
     * Lays out the fields that the 320001 reading in the chat-message test takes apart: one int,
     * two user ids, 320 zero bytes, then the length-prefixed JSON text.
     */
    private fun bobSends(to: Long, text: String) = peer!!.send(FrameWriter().int(0).long(bob).long(to).zeros(320)
        .sizedText(JsonUtils.toJson(ChatMessage(type = 0, text = text))).frame(320001))

    private fun loginAlice() {
        // Subscribing before login means the UserInfo event cannot be posted before anyone
        // listens.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), server.state.login(alice))
        infos.awaitCount(1)
        infos.dispose()
    }

    @Test
    fun loginFrameIsReadByTheServerAndItsRepliesByTheApp() {
        // The subscription is made first, so the rejection the wrong token brings is caught.
        val rejections = EventBus.toObservable(WebTokenResult::class.java).test()
        SocketClient.login(0, 0, alice.toString(), "not-the-token")
        rejections.awaitCount(1)
        assertEquals(listOf(1 to "login token not valid"), rejections.values().map { it.code to it.content })

        val infos = EventBus.toObservable(UserInfo::class.java).test()
        val token = server.state.login(alice)
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        val info = infos.values().single()
        // The UserInfo event hands the login token back as webToken.
        assertEquals(listOf(alice, "Alice", token), listOf(info.id, info.nickname, info.webToken))
        assertEquals(alice, UserSession.id)
        assertTrue(server.socket.isOnline(alice))
        // the replies after the user info: coins (1009) and the customer-service account (1026)
        awaitTrue { UserSession.liveCash.value == 100.0 && UserSession.liveHXAccount.value != null }
        assertEquals("kefu_$alice", UserSession.liveHXAccount.value!!.username)
    }

    @Test
    fun chatMessagesGoBothWaysAndTheAppsAckClearsThemOnTheServer() {
        loginAlice()
        connectBob()
        // Subscribed before Bob sends, so the ChatMessage the app posts for his text is captured.
        val posted = EventBus.toObservable(ChatMessage::class.java).test()

        SocketClient.sendTextMessage(bob, JsonUtils.toJson(ChatMessage(type = 0, text = "hi Bob")))
        val toBob = bobReceives(320001)
        // The leading int is read and ignored; the two ids follow, then 320 skipped bytes and an
        // int giving the JSON's length.
        toBob.int()
        assertEquals(listOf(bob, alice), listOf(toBob.long(), toBob.long()))
        toBob.skip(320)
        assertEquals("hi Bob", JsonUtils.fromJson(toBob.string(toBob.int()), ChatMessage::class.java).text)

        bobSends(alice, "hi Alice")
        awaitTrue { posted.values().any { it.text == "hi Alice" } }
        val received = posted.values().single { it.text == "hi Alice" }
        assertEquals(listOf(alice, bob, "Bob"), listOf(received.userId, received.fromId, received.otherName))
        // the app's 320002 takes it off the server's list of unacknowledged messages
        awaitTrue { pending(alice, bob) == 0 }
        // Alice's message to Bob stays pending, because Bob's plain socket never acknowledges it.
        assertEquals(1, pending(bob, alice))

        // loadConversations is a suspend call, so it runs under runBlocking. The expected 2 rows
        // are Alice's sent text and Bob's received one.
        awaitTrue { runBlocking { ChatDatabase.getMessageDao().loadConversations(bob, 0) }.size == 2 }
        val stored = runBlocking { ChatDatabase.getMessageDao().loadConversations(bob, 0) }
        // fromMe tells Alice's own text (true) from Bob's (false).
        assertEquals(setOf("hi Bob" to true, "hi Alice" to false), stored.map { it.text to it.fromMe() }.toSet())
        // the conversation row counts the incoming message only; Room refuses this (main) thread
        val row = { Executors.newSingleThreadExecutor().submit<Conversation?> { ChatDatabase.getConversationDao().getConversation(bob) }.get() }
        awaitTrue { row()?.content == "hi Alice" }
        assertEquals(1, row()!!.unreadCount)
    }

    @Test
    fun messagesForAnOfflineUserComeInTheLoginBatchAndItsAckClearsThem() {
        // Alice has not logged in yet, so the server keeps Bob's message pending for her.
        connectBob()
        bobSends(alice, "while you were away")
        // The test waits for a 320001 frame to reach Bob before it reads the pending count.
        bobReceives(320001)
        assertEquals(1, pending(alice, bob))

        // Subscribed before login, so the first batch event is caught.
        val batches = EventBus.toObservable(NoOpHolderTwo::class.java).test()
        loginAlice()
        batches.awaitCount(1)
        // the app's 320004 acknowledges the whole batch
        awaitTrue { pending(alice, bob) == 0 }
        awaitTrue { runBlocking { ChatDatabase.getMessageDao().loadConversations(bob, 0) }.isNotEmpty() }
        // single() requires the batched message to be stored exactly once.
        val stored = runBlocking { ChatDatabase.getMessageDao().loadConversations(bob, 0) }.single()
        assertEquals(listOf("while you were away", bob, alice), listOf(stored.text, stored.fromId, stored.userId))
    }
}
