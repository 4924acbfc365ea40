package app.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.core.EventBus
import app.core.SessionCache
import app.net.ServerSetting
import app.socket.SocketClient
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.ConversationActivity
import json.JsonUtils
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.example.album.activity.MediaActivity
import stubserver.FrameReader
import stubserver.FrameWriter
import stubserver.SocketFrames
import stubserver.StubServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat screen with Bob, Alice logged in on the app's socket and Bob on a plain WebSocket. */
@RunWith(RobolectricTestRunner::class)
class ConversationFragmentTest {
    private lateinit var server: StubServer
    private var peer: WebSocket? = null
    private val peerFrames = LinkedBlockingQueue<Pair<Int, FrameReader>>()

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
    }

    @After
    fun tearDown() {
        SocketClient.keepAliveTask?.dispose()
        SocketClient.socket?.close(1000, null)
        peer?.close(1000, null)
        SocketClient.socket = null
        SocketClient.account = null
        SocketClient.password = null
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
        AppConfig.configMap.clear()
    }

    private fun awaitTrue(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun aTypedTextIsSentToTheOtherUserAndShownInTheList() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                SocketFrames.decode(bytes)?.let { peerFrames.add(it) }
            }
        })
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        val token = server.state.login(alice)
        SessionCache.userId = alice
        SessionCache.token = token
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)

        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("userId", bob).putExtra("title", "Bob")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        chat.findViewById<EditText>(R.id.et_input).setText("hi Bob")
        chat.findViewById<TextView>(R.id.tv_send).performClick()

        val toBob = generateSequence { peerFrames.poll(5, TimeUnit.SECONDS) }.first { it.first == 320001 }.second
        toBob.int()
        assertEquals(listOf(bob, alice), listOf(toBob.long(), toBob.long()))
        toBob.skip(320)
        assertEquals("hi Bob", JsonUtils.fromJson(toBob.string(toBob.int()), ChatMessage::class.java).text)
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        awaitTrue { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_content)?.text == "hi Bob" } }
        assertEquals("", chat.findViewById<EditText>(R.id.et_input).text.toString())
    }

    @Test
    fun thePictureButtonIsBlockedBelowTheConfiguredIntimacyAndAllowedAbove() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        val token = server.state.login(alice)
        SessionCache.userId = alice
        SessionCache.token = token
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        awaitTrue { AppConfig.interactionPermissionMax > 0 } // the configuration the app loads at its start
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("userId", bob).putExtra("title", "Bob")
        val openChat = {
            Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get().also { chat ->
                awaitTrue { chat.findViewById<TextView>(R.id.tv_intimacy).text.isNotEmpty() }
            }
        }

        // no intimacy yet: the server's limit (2) blocks pictures
        val chat = openChat()
        chat.findViewById<android.view.View>(R.id.iv_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chat.getString(R.string.send_image_intimacy_tip, "2"), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(chat).nextStartedActivity)

        // two texts raise the intimacy to the limit; the chat opened again lets pictures through
        listOf("hi", "hello").forEach {
            chat.findViewById<EditText>(R.id.et_input).setText(it)
            chat.findViewById<TextView>(R.id.tv_send).performClick()
        }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        awaitTrue { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_content)?.text == "hello" } }
        val again = openChat()
        again.findViewById<android.view.View>(R.id.iv_image).performClick()
        assertEquals(MediaActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}
