package app.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.js.chat.entity.GoodsItem
import com.js.ll.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A backpack prop sent from the gift panel in the chat reaches the other user and leaves one less in the backpack, without a crash. */
@RunWith(RobolectricTestRunner::class)
class BackpackPropTest : GiftPanelSession() {
    @Test
    fun sendingABackpackPropGivesItToTheOtherUserAndLowersTheCount() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        // Alice holds two of gift 4 (40 coins each) in her backpack
        val entry = mutableMapOf<String, Any?>("id" to server.state.nextId().toInt(), "goodsId" to 4, "goodsNum" to 2,
            "nickName" to "gift 4", "goodsImg" to "", "goodsContent" to "", "giftType" to 0)
        server.state.backpacks[alice] = java.util.concurrent.CopyOnWriteArrayList(listOf(entry))
        val dialog = openTheGiftPanel(alice, bob)
        waitFor { dialog.pagerViews.size == 3 }
        // an exception no one handles on the main thread is what kills the app on a phone
        val crashes = ArrayList<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }

        // the backpack tab, then its prop
        val tabs = ArrayList<View>()
        dialog.requireView().findViewsWithText(tabs, dialog.getString(R.string.backpack), View.FIND_VIEWS_WITH_TEXT)
        (tabs.single().parent as View).performClick()
        val cell = { (dialog.pagerViews[2].pages[0] as RecyclerView).getChildAt(0) }
        val count = { cell()?.findViewById<TextView>(R.id.grid_item_price)?.text?.toString() }
        waitFor { cell()?.isShown == true }
        assertEquals("x2", count())
        cell()!!.performClick()
        assertTrue(dialog.selectedGift is GoodsItem)
        dialog.requireView().findViewById<View>(R.id.bt_send_gift).performClick()

        // Bob earns the prop's worth, the backpack holds one less, and the panel shows it
        waitFor { server.state.diamonds[bob] != null && count() == "x1" }
        assertEquals(40 * stubserver.SocketCalls.INCOME_RATE, server.state.diamonds[bob]!!, 0.001)
        assertEquals(1, entry["goodsNum"])
        assertEquals(100L, server.state.coins[alice])
        assertEquals("x1", count())
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
