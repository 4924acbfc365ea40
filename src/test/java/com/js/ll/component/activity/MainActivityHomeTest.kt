/*
 * Drives the main screen through one socket login per test and checks home-tab behaviour against
 * server state. It covers today's-fate messaging, the age filter, the video discount pool for a
 * boy and a girl, the sign-in dialog and the home ticker. `login` does the socket login and waits
 * for the first `UserInfo` event. `openMain` records each activity controller, so `tearDown` can
 * destroy every screen before it closes the socket, the peer, the server and the chat database.
 * The fragment and view helpers search the whole fragment tree and view tree, because dialogs and
 * tabs sit as nested child fragments.
 */
package com.js.ll.component.activity

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapter.RedPacketAdapter
import app.core.EventBus
import app.core.SessionCache
import app.db.ChatDatabase
import app.dialog.AccostDialog
import app.dialog.FilterDialog
import app.dialog.SignDialog
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import app.ui.DiscountFragment
import app.ui.HotAnchorFragment
import app.ui.PrettyAnchorFragment
import com.js.chat.entity.SignInfo
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.view.RangeSlider
import com.js.ll.touch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.FrameReader
import stubserver.FrameWriter
import stubserver.SocketFrames
import stubserver.StubServer
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.LinkedBlockingQueue

/** The main screen after Bob (a boy) logs in: the home lists, today's fate, the centre's video discounts, the sign-in dialog; and Alice's (a girl's) discount pool. */
@RunWith(RobolectricTestRunner::class)
class MainActivityHomeTest {
    /**
     * Alice, Bob and Carol are read from the server's seeded accounts, so the server must be
     * started before these fields run.
     */
    private val server = StubServer().start()
    private val alice = server.state.accounts.getValue("seed:Alice")
    private val bob = server.state.accounts.getValue("seed:Bob")
    private val carol = server.state.accounts.getValue("seed:Carol")
    private var peer: WebSocket? = null
    /** Destroyed after each test, so no screen of an earlier test still takes this one's events. */
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * Runs after the field initializers above, so `server.baseUrl` exists; every test needs the
     * property before any screen or socket reads it.
     */
    init {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        // Screens that still hold subscriptions would otherwise receive the next test's events.
        screens.forEach { it.pause().stop().destroy() }
        closeAppSocket()
        peer?.close(1000, null)
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
        // The database handle is global; closing and nulling it makes the next test open a fresh
        // one.
        ChatDatabase.database?.close()
        ChatDatabase.database = null
    }

    /**
     * Each round advances the main looper's clock by 20 ms, so delayed UI tasks run, then sleeps
     * for network threads; it asserts at the end so a timeout fails.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Bob's (or [user]'s) socket login, as the login screen starts it once the server has answered. */
    private fun login(user: Long = bob) {
        // The tests store a fixed device id in system settings before the socket login.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val token = server.state.login(user)
        SessionCache.userId = user
        SessionCache.token = token
        // The subscription is made before the login, so the `UserInfo` event it triggers cannot be
        // missed.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, user.toString(), token)
        // Returns once the first `UserInfo` has been published, so screens opened after this see a
        // logged-in session.
        infos.awaitCount(1)
    }

    /**
     * Each controller is added to `screens` before `setup`, so `tearDown` destroys it even if
     * setup fails partway.
     */
    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()

    /**
     * Depth-first: each fragment is followed by all fragments nested beneath it.
     */
    private fun Fragment.allFragments(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.allFragments() }

    private fun MainActivity.allFragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.allFragments() }

    /**
     * Depth-first search for the first `TextView` whose text equals the given string exactly.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Reads only rows that are laid out as children, not every item in the adapter.
     */
    private fun RecyclerView.rowNames(nameId: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(nameId).text.toString() }

    @Test
    fun todaysFateSendsTheChosenTextToTheSelectedUsersOnly() {
        // Two phrases are stored for Bob; the dialog's second choice is expected to be the second
        // phrase.
        listOf("Nice to meet you", "Shall we talk?").forEach {
            server.state.speech.add(mutableMapOf("id" to server.state.nextId(), "useridx" to bob, "type" to 1, "fileType" to 0,
                "content" to it, "status" to 1, "gender" to 1))
        }
        login()
        val main = openMain()
        // The tabs are built asynchronously, so the test waits for the tab labelled "pretty"
        // before tapping it.
        waitFor { main.findViewById<View>(R.id.magic_indicator).withText("pretty") != null }
        main.findViewById<View>(R.id.magic_indicator).withText("pretty")!!.performClick()
        waitFor { main.allFragments().any { it is PrettyAnchorFragment && it.isResumed } }
        val pretty = main.allFragments().filterIsInstance<PrettyAnchorFragment>().single()
        // each row's age mark is as wide as its icon and number, its white number readable on the mark
        val prettyRows = pretty.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { prettyRows.childCount > 0 }
        (0 until prettyRows.childCount).map { prettyRows.getChildAt(it).findViewById<TextView>(R.id.age_sex_layout) }.forEach {
            assertTrue(it.text.isNotEmpty())
            // Less than a quarter of the list's width, so the mark wraps its content instead of
            // stretching across the row.
            assertTrue(it.width < prettyRows.width / 4)
            val mark = (it.background as GradientDrawable).color!!.defaultColor
            // A 4.5:1 contrast ratio is the WCAG AA level for normal text.
            assertTrue(ColorUtils.calculateContrast(it.currentTextColor, mark) >= 4.5)
        }
        pretty.requireView().findViewById<View>(R.id.iv_today_luck).performClick()

        val accost = { main.allFragments().filterIsInstance<AccostDialog>().firstOrNull() }
        // The fate user ids in the dialog's view-model order, or an empty list until the dialog
        // and its data exist.
        val users = { accost()?.viewModel?.fate?.value?.list.orEmpty().map { it.useridx } }
        val rows = { accost()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // Waits for all three: the fate list of Alice and Carol, both rows laid out, and the
        // phrase choices loaded, which `tv_text` needs.
        waitFor { users().toSet() == setOf(alice, carol) && rows().childCount == 2 && accost()!!.viewModel.techniques.value != null }
        accost()!!.requireView().findViewById<View>(R.id.tv_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Index 1 picks "Shall we talk?", the second phrase stored above.
        texts.listView.performItemClick(null, 1, 1)
        // The row is found by Carol's index in the fate list, which assumes rows follow that
        // order; the checks below expect only Alice to be messaged.
        rows().getChildAt(users().indexOf(carol)).findViewById<View>(R.id.iv_check).performClick()
        accost()!!.requireView().findViewById<View>(R.id.bt_accost).performClick()

        // `pending[bob]` holds the messages from Bob that the server has queued for the user.
        waitFor { server.socket.user(alice).pending[bob].orEmpty().isNotEmpty() }
        Thread.sleep(200) // a message to Carol, had one been sent, would have reached the server by now
        assertEquals(listOf("Shall we talk?"), server.socket.user(alice).pending[bob]!!.map { it.get("text").asString })
        // The 200 ms sleep above gives a message to Carol time to arrive before her queue is
        // checked empty.
        assertTrue(server.socket.user(carol).pending[bob].isNullOrEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun theFilteredAgeRangeReachesTheListRequestAndTheList() {
        // Ages 25 and 40: only Alice falls in the starting 18 to 30 range, and only Carol in the
        // 35 to 45 range set later.
        server.state.profiles.getValue(alice)["birthday"] = LocalDate.now().minusYears(25).toString()
        server.state.profiles.getValue(carol)["birthday"] = LocalDate.now().minusYears(40).toString()
        login()
        val main = openMain()
        // The recommend tab is the `HotAnchorFragment` whose `tabId` argument is 1.
        val recommend = { main.allFragments().filterIsInstance<HotAnchorFragment>().first { it.arguments?.getInt("tabId") == 1 } }
        val rows = { recommend().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // the filter starts at 18 to 30
        waitFor { rows().childCount > 0 }
        assertEquals(listOf("Alice"), rows().rowNames(R.id.tv_name))
        // Keeps only the age, the text before the first " | " separator.
        assertEquals(listOf("25岁"), rows().rowNames(R.id.tv_base_info).map { it.substringBefore(" | ") })

        // with nothing on the wall the ticker takes no room, and her row fits whole in the list
        assertEquals(0, recommend().requireView().findViewById<View>(R.id.broadcast_recycler_view).height)
        assertTrue(rows().getChildAt(0).bottom <= rows().height)

        touch(main.findViewById(R.id.iv_filter))
        shadowOf(Looper.getMainLooper()).idle()
        val filter = main.allFragments().filterIsInstance<FilterDialog>().single()
        // the dialog is as high as its words, buttons and slider, far from the screen's height
        assertTrue(filter.dialog!!.window!!.decorView.height < main.window.decorView.height / 2)
        // Sets the range to 35–45, which takes in Carol (40) and leaves out Alice (25).
        filter.requireView().findViewById<RangeSlider>(R.id.range_seek_bar).apply { progress = 35f; secondProgress = 45f }
        touch(filter.requireView().findViewById(R.id.bt_complete))
        // The list must reload under the new range and end with Carol alone.
        waitFor { rows().childCount > 0 && rows().rowNames(R.id.tv_name) == listOf("Carol") }
    }

    @Test
    fun aBoysVideoDiscountPageListsTheVideoPoolAndCallsFromARow() {
        // Both are in the pool with different entries, and only Alice is expected on the page.
        server.state.videoSpecial[alice] = mutableSetOf(0)
        server.state.videoSpecial[carol] = mutableSetOf(1)
        server.state.prices.getValue(alice)["videoPrice"] = 30
        // Bob keeps the server's one free video call
        val aliceFrames = LinkedBlockingQueue<Pair<Int, FrameReader>>()
        // Collects every frame Alice's socket receives, so the call invitation can be read back.
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                SocketFrames.decode(bytes)?.let { aliceFrames.add(it) }
            }
        })
        peer!!.send(FrameWriter().string(alice.toString(), 50).string(server.state.login(alice), 34).frame(1000))
        login()
        // Granted up front, so the video tap goes straight to placing the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        main.findViewById<View>(R.id.iv_live).performClick()
        val video = { main.allFragments().filterIsInstance<DiscountFragment>().firstOrNull()?.view }
        val rows = { video()?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (rows()?.childCount ?: 0) > 0 }
        assertEquals(listOf("Alice"), rows()!!.rowNames(R.id.tv_name))
        // her video price, and half of it for the discount call's first minute
        assertEquals(listOf("30金币/分钟"), rows()!!.rowNames(R.id.tv_origin_price))
        // with his free call the row offers it free
        waitFor { rows()!!.rowNames(R.id.tv_price) == listOf("0金币/分钟") && rows()!!.rowNames(R.id.tv_video) == listOf("免费") }
        // the pool's join control is the girls'
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tv_already_join, R.id.iv_join).map { main.findViewById<View>(it).visibility })

        rows()!!.getChildAt(0).findViewById<View>(R.id.tv_video).performClick()
        waitFor { aliceFrames.any { it.first == 310030 } }
        val invite = aliceFrames.first { it.first == 310030 }.second
        // The invitation starts with three longs, Alice then Bob twice, followed by an int of 0.
        assertEquals(listOf(alice, bob, bob), listOf(invite.long(), invite.long(), invite.long()))
        assertEquals(0, invite.int())
        // the free call used, the row shows her video price halved for a discount call's first minute
        waitFor { rows()!!.rowNames(R.id.tv_price) == listOf("15金币/分钟") && rows()!!.rowNames(R.id.tv_video) == listOf("视频") }
    }

    @Test
    fun aGirlInTheVideoPoolSeesSheJoinedAndHerTapTakesHerOut() {
        server.state.videoSpecial[alice] = mutableSetOf(0)
        login(alice)
        val main = openMain()
        main.findViewById<View>(R.id.iv_live).performClick()
        val joined = { main.findViewById<TextView>(R.id.tv_already_join) }
        waitFor { joined()?.visibility == View.VISIBLE }
        assertEquals("已参加", joined()!!.text.toString())

        main.findViewById<View>(R.id.iv_join).performClick()
        // The tap must empty Alice's pool entry on the server and hide the joined label.
        waitFor { server.state.videoSpecial[alice].orEmpty().isEmpty() && joined()!!.visibility == View.GONE }
    }

    @Test
    fun aGirlsPoolPageSaysSheHasNoFreeCallAndShowsTheRealPrice() {
        server.state.videoSpecial[alice] = mutableSetOf(0)
        server.state.prices.getValue(alice)["videoPrice"] = 30
        // `liveFreeCallTimes` is shared state, so a count left by an earlier test could satisfy
        // the wait below.
        UserSession.liveFreeCallTimes.value = null // an earlier test's count
        login(alice) // only a caller (a boy) can use a free call, so the server gives her none
        val main = openMain()
        main.findViewById<View>(R.id.iv_live).performClick()
        val rows = { main.allFragments().filterIsInstance<DiscountFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { (rows()?.childCount ?: 0) > 0 && UserSession.liveFreeCallTimes.value != null }
        assertEquals("你有0次免费视频通话", main.findViewById<TextView>(R.id.tv_desc).text.toString())
        // Half of her 30-coin price: 15.
        assertEquals(listOf("15金币/分钟"), rows()!!.rowNames(R.id.tv_price))
        assertEquals(listOf("视频"), rows()!!.rowNames(R.id.tv_video))
    }

    @Test
    fun afterAFreshLoginTheSignInDialogShowsOnTheMainScreen() {
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val phone = "13800000002"
        server.state.profiles.getValue(server.state.newUser("phone:$phone"))["gender"] = 1
        // Subscribed before the login starts, so the sign-in event published during it is
        // captured.
        val signInfos = EventBus.toObservable(SignInfo::class.java).test()
        val mobile = Robolectric.buildActivity(MobileLoginActivity::class.java).also { screens.add(it) }.setup().get()
        mobile.findViewById<View>(R.id.iv_check).performClick()
        mobile.findViewById<EditText>(R.id.et_mobile).setText(phone)
        mobile.findViewById<View>(R.id.tv_get_code).performClick()
        waitFor { server.state.smsCodes[phone] != null }
        mobile.findViewById<EditText>(R.id.et_verify_code).setText(server.state.smsCodes[phone])
        mobile.findViewById<View>(R.id.bt_login).performClick()
        // `peek` leaves the intent in place for the main screen to be built from below.
        waitFor { shadowOf(mobile).peekNextStartedActivity() != null }
        // the login's sign-in query is answered before the main screen opens
        waitFor { signInfos.values().isNotEmpty() }

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(mobile).nextStartedActivity).also { screens.add(it) }.setup().get()
        waitFor { main.allFragments().any { it is SignDialog && it.isResumed } }
        val sign = main.allFragments().filterIsInstance<SignDialog>().first()
        assertTrue(sign.dialog!!.isShowing)
        // A fresh account has signed on no day of the week.
        assertTrue(sign.requireView().withText("Signed in 0 of 7 days") != null)
    }

    @Test
    fun theSignInDialogSaysSignedOnTheDaysSignedThisWeek() {
        // Bob signed in yesterday, the first day of his week
        server.socket.rewards.progressOf(bob).apply { signedDays = 1; lastSigned = LocalDate.now().minusDays(1) }
        login()
        val main = openMain()
        waitFor { main.allFragments().any { it is SignDialog && it.isResumed } }
        val days = main.allFragments().filterIsInstance<SignDialog>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { days.childCount > 0 }
        assertEquals(main.getString(R.string.signed), days.getChildAt(0).findViewById<TextView>(R.id.tv_desc).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aFirstMessageFromANewUserShowsOnTheHomeTicker() {
        login()
        val main = openMain()
        val ticker = main.findViewById<RecyclerView>(R.id.scroll_recycler_view)
        // Alice, on her own phone, writes to Bob for the first time
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {})
        peer!!.send(FrameWriter().string(alice.toString(), 50).string(server.state.login(alice), 34).frame(1000))
        // Sent from Alice's own socket to Bob; the JSON body carries the text "hi Bob".
        peer!!.send(FrameWriter().int(0).long(alice).long(bob).zeros(320).sizedText("""{"type":0,"text":"hi Bob"}""").frame(320001))
        waitFor { ticker.visibility == View.VISIBLE && (ticker.adapter as? RedPacketAdapter)?.items?.map { it.otherName } == listOf("Alice") }
        // the ticker is one row high, and a whole home row still fits above it
        waitFor { ticker.childCount > 0 }
        // One row high: the ticker's height equals its single row's height.
        assertEquals(ticker.getChildAt(0).height, ticker.height)
        val rows = main.allFragments().filterIsInstance<HotAnchorFragment>().first { it.arguments?.getInt("tabId") == 1 }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.childCount > 0 }
        // The home list's first row must end within the list's bounds.
        assertTrue(rows.getChildAt(0).bottom <= rows.height)
        // a touch on her row opens her chat
        touch(ticker.getChildAt(0))
        val chat = shadowOf(main).nextStartedActivity
        // The chat must open for Alice's id, passed as the `userId` extra.
        assertEquals(listOf(ConversationActivity::class.java.name, alice), listOf(chat.component!!.className, chat.getLongExtra("userId", 0)))
    }
}
