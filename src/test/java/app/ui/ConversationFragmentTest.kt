/*
 * Tests the ConversationActivity chat with Bob against the StubServer. logIn puts Bob on a raw
 * WebSocket whose listener collects every chat frame addressed to him into toBob, then logs Alice
 * in through SocketClient. openChatWithBob builds the screen and waits for its first rows. Tests
 * act through the UI, meaning the text field, send button, picture button and picker, and check
 * what reaches Bob, what the server stores and what the list shows. Intimacy, blacklists, gifts
 * and files are set on server state before logIn where needed, and tearDown destroys the screen,
 * closes both sockets and drops the database and configuration.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import album.model.ImageItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.core.EventBus
import app.core.GiftManager
import app.core.SessionCache
import app.db.ChatDatabase
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.example.album.activity.DeviceMediaStore
import com.example.album.activity.MediaActivity
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.ConversationActivity
import com.js.ll.touch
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.FrameWriter
import stubserver.SocketFrames
import stubserver.StubServer
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The chat screen with Bob, Alice logged in on the app's socket and Bob on a plain WebSocket. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ConversationFragmentTest {
    private lateinit var server: StubServer
    private var peer: WebSocket? = null
    /**
     * Filled in setUp from the seeded accounts.
     */
    private var alice = 0L
    private var bob = 0L
    /**
     * The controller is kept, so tearDown and the tests that reopen the chat can run the activity
     * through pause, stop and destroy.
     */
    private var screen: ActivityController<ConversationActivity>? = null

    /** The chat messages Bob's socket received (320001), with the receiver and sender ids of their frames. */
    private val toBob = CopyOnWriteArrayList<Pair<List<Long>, ChatMessage>>()

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // The same android_id entry the socket login reads as the device id.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        alice = server.state.accounts.getValue("seed:Alice")
        bob = server.state.accounts.getValue("seed:Bob")
    }

    @After
    fun tearDown() {
        // a chat left open would still take the next test's messages and uploads
        screen?.pause()?.stop()?.destroy()
        closeAppSocket()
        peer?.close(1000, null)
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
        // the next test's server numbers its messages from 1 again
        ChatDatabase.database?.close()
        ChatDatabase.database = null
        // Cleared, so a later wait for the configuration sees a fresh load and no leftover values.
        AppConfig.configMap.clear()
    }

    private fun awaitTrue(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Fails the test if done() is still false after 250 rounds of 20 ms.
        assertTrue(done())
    }

    /** Bob online on his own socket, Alice logged in on the app's. */
    private fun logIn() {
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Frames that do not decode are ignored, and so is every code but 320001, so toBob
                // holds only chat messages.
                val (code, frame) = SocketFrames.decode(bytes) ?: return
                if (code != 320001) return
                // The leading int is discarded, the two ids read, 320 bytes skipped, and the JSON
                // read with the length the next int gives.
                frame.int()
                val ids = listOf(frame.long(), frame.long())
                frame.skip(320)
                toBob.add(ids to JsonUtils.fromJson(frame.string(frame.int()), ChatMessage::class.java))
            }
        })
        // Bob's login is sent without waiting for a reply; Alice's login below is awaited through
        // the UserInfo event.
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        val token = server.state.login(alice)
        // SessionCache gets the same id and token the socket login below uses.
        SessionCache.userId = alice
        SessionCache.token = token
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
    }

    private fun openChatWithBob(): ConversationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("userId", bob).putExtra("title", "Bob")
        // The controller is stored in screen before the wait, so it can be torn down even if the
        // wait fails.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().also { screen = it }.get()
        // the first page is in: with a short history it ends in Bob's card
        awaitTrue { chat.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
        return chat
    }

    /** The row of the message list that shows [text]. */
    private fun row(chat: Activity, text: String): View? {
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // Only rows currently laid out are searched, so a row scrolled off screen yields null.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_content)?.text == text }
    }

    private fun shownText(chat: Activity, text: String): Boolean {
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // Collects the text of every TextView under the list, depth first, so text outside
        // tv_content, such as a refusal reason, can be matched.
        fun texts(view: View): List<CharSequence> = when (view) {
            is TextView -> listOf(view.text)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(list).any { it.toString() == text }
    }

    /**
     * Types into et_input and touches tv_send; the first test checks that the field is emptied
     * afterwards.
     */
    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.et_input).setText(text)
        touch(chat.findViewById(R.id.tv_send))
    }

    @Test
    fun aTypedTextIsSentToTheOtherUserAndShownInTheList() {
        logIn()
        val chat = openChatWithBob()
        send(chat, "hi Bob")

        awaitTrue { toBob.isNotEmpty() }
        // The frame Bob gets carries his id first and Alice's second.
        assertEquals(listOf(bob, alice), toBob[0].first)
        assertEquals("hi Bob", toBob[0].second.text)
        awaitTrue { row(chat, "hi Bob") != null }
        assertEquals("", chat.findViewById<EditText>(R.id.et_input).text.toString())
    }

    @Test
    fun openingAChatShowsTheIntimacyTheServerHolds() {
        server.socket.addIntimacy(alice, bob, 12.0)
        logIn()
        val chat = openChatWithBob()

        // The label is built from the 12.0 the server holds and must read "12", with no decimals.
        awaitTrue { chat.findViewById<TextView>(R.id.tv_intimacy).text == chat.getString(R.string.x_intimacy, "12") }
    }

    @Test
    fun bobsCardInTheChatHidesTheSignatureSectionWhenHeHasNone() {
        logIn()
        val list = openChatWithBob().findViewById<RecyclerView>(R.id.recycler_view)
        // The card is the only row with a tv_signature_title view; single() fails if that row is
        // missing or repeated.
        val card = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.tv_signature_title) != null }
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_signature_title).visibility)
    }

    @Test
    fun twoPickedPicturesReachTheOtherUser() {
        server.socket.addIntimacy(alice, bob, 12.0) // above the configured limit for pictures
        logIn()
        val chat = openChatWithBob()
        touch(chat.findViewById(R.id.iv_image))
        // The picker is never run; its result is handed straight back to the chat with
        // receiveResult.
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(MediaActivity::class.java.name, picker.intent.component?.className)

        // the picker hands back two pictures of the device, without "original"
        val png = server.state.files.getValue("avatar0.png")
        // Writes the server's avatar0.png bytes to two cache files and describes each one as a 64
        // by 64 ImageItem.
        val picked = listOf("a.png", "b.png").map { name ->
            val file = File(chat.cacheDir, name).apply { writeBytes(png) }
            ImageItem(file.path).apply { size = file.length(); width = 64; height = 64 }
        }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("selectPhotoList", ArrayList(picked)))

        awaitTrue { toBob.size == 2 }
        val pictures = toBob.map { it.second }
        // Both arrive as type 1, and after reopening, the list rows are counted by that same view
        // type.
        assertEquals(listOf(1, 1), pictures.map { it.type })
        // each arrives as the pictures the server now holds
        for (picture in pictures) {
            // The thumbnail URL must point under the server's /files/ path, and the rest of it
            // must name non-empty bytes the server holds.
            val name = picture.attach.thumbUrl!!.removePrefix("${server.baseUrl}/files/")
            assertTrue(server.state.files.getValue(name).isNotEmpty())
        }

        // both stay stored: the chat opened again shows two picture rows
        screen!!.pause().stop().destroy()
        val list = openChatWithBob().findViewById<RecyclerView>(R.id.recycler_view)
        // Counts the laid-out rows whose view type is 1, and exactly two are expected.
        awaitTrue { (0 until list.childCount).count { list.getChildViewHolder(list.getChildAt(it)).itemViewType == 1 } == 2 }
    }

    @Test
    fun aPicturePickedWithFullImageReachesTheOtherUserAsTheOriginal() {
        server.socket.addIntimacy(alice, bob, 12.0)
        logIn()
        val chat = openChatWithBob()
        // the device holds one picture
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/full.png")
            .apply { parentFile!!.mkdirs(); writeBytes(server.state.files.getValue("avatar0.png")) }
        // Registers the file with the installed DeviceMediaStore, so the picker's grid finds
        // exactly one picture.
        DeviceMediaStore.install().scan(file, "image/png", MediaStore.MediaColumns.WIDTH to 64, MediaStore.MediaColumns.HEIGHT to 64)
        shadowOf(chat.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        touch(chat.findViewById(R.id.iv_image))
        val started = shadowOf(chat).nextStartedActivityForResult

        // in the picker 原图 is ticked and the picture chosen
        val picker = Robolectric.buildActivity(MediaActivity::class.java, started.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.photo_recycler_view)
        awaitTrue { grid.childCount == 1 }
        val fullImage = picker.findViewById<View>(R.id.cb_full_image)
        assertTrue(fullImage.isShown)
        fullImage.performClick()
        grid.getChildAt(0).findViewById<View>(R.id.iv_select).performClick()
        picker.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_id_confirm, 0)
        // The picker's own result code and data are passed back to the chat by hand.
        shadowOf(chat).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        awaitTrue { toBob.size == 1 }
        val attach = toBob[0].second.attach
        // The attachment's fileSize equals the length of the file on disk.
        assertEquals(file.length(), attach.fileSize)
        assertTrue(server.state.files.getValue(attach.url!!.removePrefix("${server.baseUrl}/files/")).isNotEmpty())
    }

    @Test
    fun thePictureButtonIsBlockedBelowTheConfiguredIntimacyAndAllowedAbove() {
        logIn()
        // Waits until the configured limit has loaded, so the block below depends on it and not on
        // an unset 0.
        awaitTrue { AppConfig.interactionPermissionMax > 0 } // the configuration the app loads at its start

        // no intimacy yet: the server's limit (2) blocks pictures
        val chat = openChatWithBob()
        // Waits for the intimacy label, so the chat has its current value before the button is
        // touched.
        awaitTrue { chat.findViewById<TextView>(R.id.tv_intimacy).text.isNotEmpty() }
        touch(chat.findViewById(R.id.iv_image))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chat.getString(R.string.send_image_intimacy_tip, "2"), ShadowToast.getTextOfLatestToast())
        // No activity was started, so the picker stayed closed.
        assertEquals(null, shadowOf(chat).nextStartedActivity)

        // two texts raise the intimacy to the limit; the chat opened again lets pictures through
        listOf("hi", "hello").forEach { send(chat, it) }
        // Both texts must be shown and delivered to Bob before the chat is reopened.
        awaitTrue { row(chat, "hello") != null && toBob.size == 2 }
        screen?.pause()?.stop()?.destroy()
        val again = openChatWithBob()
        awaitTrue { again.findViewById<TextView>(R.id.tv_intimacy).text.isNotEmpty() }
        touch(again.findViewById(R.id.iv_image))
        // After reopening, the same touch starts MediaActivity.
        assertEquals(MediaActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }

    @Test
    fun refusedTextsShowTheirErrorIconsAfterAReopenAndATapResendsOne() {
        // Bob has blacklisted Alice, so the server refuses her texts
        server.state.blacklists.getOrPut(bob) { mutableSetOf() }.add(alice)
        logIn()
        val first = openChatWithBob()
        send(first, "failed one")
        Thread.sleep(5)
        send(first, "failed two")

        // the refusal puts its reason above the text; both stay stored and show their error icons when the chat reopens
        awaitTrue { shownText(first, "message not delivered") }
        screen!!.pause().stop().destroy()
        val chat = openChatWithBob()
        awaitTrue { row(chat, "failed one") != null && row(chat, "failed two") != null }
        // Advances the main looper's clock by three seconds, so delayed UI work for the rows runs
        // before the icons are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        for (text in listOf("failed one", "failed two"))
            assertEquals(View.VISIBLE, row(chat, text)!!.findViewById<View>(R.id.iv_error).visibility)
        // None of the refused texts reached Bob.
        assertTrue(toBob.isEmpty())

        // Bob takes Alice off his blacklist; she taps the first text's error icon
        server.state.blacklists.getValue(bob).remove(alice)
        // Touching the error icon resends the text, and now the server delivers it to Bob.
        touch(row(chat, "failed one")!!.findViewById(R.id.iv_error))
        awaitTrue { toBob.any { it.second.text == "failed one" } }
        // Once the resend is delivered, the row's error icon is hidden.
        awaitTrue { row(chat, "failed one")?.findViewById<View>(R.id.iv_error)?.visibility == View.GONE }
    }

    @Test
    fun aPictureTextMessageWithoutAttachmentShowsItsText() {
        logIn()
        val chat = openChatWithBob()
        // Bob sends a type-7 message that has text and no attachment, and its text must still
        // appear.
        peer!!.send(FrameWriter().int(0).long(bob).long(alice).zeros(320)
            .sizedText(JsonUtils.toJson(ChatMessage(type = 7, text = "Welcome to the club"))).frame(320001))
        awaitTrue { shownText(chat, "Welcome to the club") }
    }

    @Test
    fun aGiftBubbleTellsTheIntimacyTheGiftAdded() {
        logIn()
        val chat = openChatWithBob()
        // Waits for the gift catalogue, so gift 2 can be named in the bubble.
        awaitTrue { GiftManager.findGiftById(2) != null }
        // Bob gives Alice gift 2, worth 20 coins
        peer!!.send(FrameWriter().long(bob).long(alice).int(2).int(1).int(0).frame(310010))
        // The expected bubble is receive_gift_desc filled with the gift's name and its value, 20.
        awaitTrue { shownText(chat, chat.getString(R.string.receive_gift_desc, "gift 2", "20")) }
    }

    @Test
    fun aReceivedGiftPlaysItsAnimationOverTheChat() {
        // the catalogue gives gift 1 an animation
        server.state.files["gift1.webp"] = server.state.files.getValue("avatar0.png")
        // Gift 1's catalogue entry now names that file as iconCartoon, and the wait below expects
        // webpIcon to end with its name.
        server.state.gifts.first { it["giftId"] == 1 }["iconCartoon"] = "${server.baseUrl}/files/gift1.webp"
        logIn()
        val chat = openChatWithBob()
        awaitTrue { GiftManager.findGiftById(1)?.webpIcon?.endsWith("gift1.webp") == true }

        peer!!.send(FrameWriter().long(bob).long(alice).int(1).int(1).int(0).frame(310010))

        val conversation = chat.supportFragmentManager.fragments.first { it is ConversationFragment }
        // The animation fragment is looked up in the conversation fragment's child manager, tagged
        // with its class name.
        awaitTrue { conversation.childFragmentManager.findFragmentByTag(GiftAnimFragment::class.java.name) != null }
        val animation = conversation.childFragmentManager.findFragmentByTag(GiftAnimFragment::class.java.name)!!
        // The animation's view hangs from cl_root, so it is laid over the chat.
        assertEquals(R.id.cl_root, (animation.requireView().parent as View).id)
    }
}
