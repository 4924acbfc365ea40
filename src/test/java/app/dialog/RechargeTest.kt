/*
 * Checks two ways into recharging, both starting from GiftPanelSession's signIn, which leaves
 * Alice with 100 coins. The first follows the gift panel's bill_count click into WebActivity. It
 * fetches the page with OkHttp, pulls the clientRoute arguments out of the HTML and feeds the
 * first one to the JS bridge. The second opens the Me tab, touches the coin label and fetches the
 * URL of the activity that this starts.
 */
package app.dialog

import android.os.Looper
import android.view.View
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.WebActivity
import app.ui.WebViewFragment
import app.databinding.WebViewBase
import android.webkit.WebView
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recharge from the gift panel and the Me tab: the server's recharge page, which the app's configuration names, lists coin
 * packs; the cashier stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest : GiftPanelSession() {
    @Test
    fun theRechargePageListsCoinPacksAndAnUnpaidCashierOrderAddsNoCoins() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val dialog = openTheGiftPanel(alice, server.state.accounts.getValue("seed:Bob"))
        dialog.requireView().findViewById<View>(R.id.bill_count).performClick()
        // The click only records the started intent with Robolectric, so the WebActivity is built
        // from that intent by hand.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, opened).setup().get()
        val webView = shadowOf(((web.supportFragmentManager.fragments.single() as WebViewFragment).binding as WebViewBase).webView as WebView)
        // what the page shows, fetched as the web view fetches it
        val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).build()).execute().body!!.string()
        // Each match captures the quoted JSON string literal inside clientRoute(...), and Gson
        // turns it into the raw route with its escapes undone. Example: clientRoute("a\/b") yields
        // a/b. The page must offer exactly three.
        val routes = Regex("clientRoute\\((\"[^']*\")\\)").findAll(page).map { Gson().fromJson(it.groupValues[1], String::class.java) }.toList()
        assertEquals(3, routes.size)

        // the user picks the first pack; the cashier answers unpaid
        (webView.getJavascriptInterface("android") as WebViewFragment.JsBridge).clientRoute(routes[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未支付", ShadowToast.getTextOfLatestToast())
        // Both the server's coin ledger and the app's liveCash stay at the starting 100, so an
        // unpaid order changes neither side.
        assertEquals(100L, server.state.coins[alice])
        assertEquals(100.0, UserSession.liveCash.value)
    }

    @Test
    fun theMeTabsCoinsOpenTheServersRechargePage() {
        val main = signIn(server.state.accounts.getValue("seed:Alice"))
        main.findViewById<View>(R.id.cl_me).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.tv_coin).performClick()
        // The started intent must target WebActivity, and its url extra is fetched directly; the
        // page must show Alice's balance of 100.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        val page = OkHttpClient().newCall(Request.Builder().url(opened.getStringExtra("url")!!).build()).execute().body!!.string()
        assertTrue(page.contains("Balance: 100"))
    }
}
