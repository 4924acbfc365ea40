package app.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.UserCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gift panel from the chat: it lists the server's gifts, and sending one costs the sender its price and shows on the
 * receiver's gift wall. */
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

        // Bob's profile lists the gift on his gift wall
        val profile = Robolectric.buildActivity(UserCenterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java).putExtra("userId", bob)).setup().get()
        val wall = profile.findViewById<RecyclerView>(R.id.recycler_view_gift)
        waitFor { wall.childCount == 1 }
        assertEquals("gift 2", wall.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("x1", wall.getChildAt(0).findViewById<TextView>(R.id.tv_num).text.toString())
    }
}
