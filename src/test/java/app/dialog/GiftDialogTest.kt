package app.dialog

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.core.EventBus
import app.core.SessionCache
import app.net.ServerSetting
import app.socket.SocketClient
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.ConversationActivity
import com.js.ll.component.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The gift panel from the chat: it lists the server's gifts, and sending one costs the sender its price. */
@RunWith(RobolectricTestRunner::class)
class GiftDialogTest {
    private lateinit var server: StubServer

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
        SocketClient.socket = null
        SocketClient.account = null
        SocketClient.password = null
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        UserSession.id = 0
    }

    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun sendingTheFirstGiftTakesItsPriceFromTheSender() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SessionCache.userId = alice
        val token = server.state.login(alice)
        SessionCache.token = token
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        waitFor { UserSession.liveCash.value == 100.0 }

        val chat = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("userId", bob)).setup().get()
        chat.findViewById<View>(R.id.iv_gift).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = chat.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<GiftDialog>().single()
        waitFor { dialog.pagerViews.isNotEmpty() }
        waitFor { dialog.selectedGift != null }
        // the "hot" tab comes first, and its first gift (gift 2, 20 coins) is chosen
        assertEquals(listOf(2, 4, 6), dialog.pagerViews[0].items.map { it.giftId })
        dialog.requireView().findViewById<View>(R.id.bt_send_gift).performClick()
        waitFor { UserSession.liveCash.value == 80.0 }
        assertEquals(80L, server.state.coins[alice])
        assertEquals(20 * stubserver.SocketCalls.INCOME_RATE, server.state.diamonds[bob]!!, 0.001)
        assertEquals(dialog.getString(R.string.recharge_x, "80"), dialog.requireView().findViewById<TextView>(R.id.bill_count).text.toString())
    }
}
