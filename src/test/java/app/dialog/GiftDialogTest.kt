package app.dialog

import android.view.View
import android.widget.TextView
import com.js.chat.entity.UserSession
import com.js.ll.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift panel from the chat: it lists the server's gifts, and sending one costs the sender its price. */
@RunWith(RobolectricTestRunner::class)
class GiftDialogTest : GiftPanelSession() {
    @Test
    fun sendingTheFirstGiftTakesItsPriceFromTheSender() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        val dialog = openTheGiftPanel(alice, bob)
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
