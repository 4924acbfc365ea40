/*
 * Starts a StubServer, signs Alice in through SessionCache and opens WebActivity on a signed page
 * URL with pagepercent=0. It then checks that the WebViewFragment loaded exactly that URL, that
 * the server answers it with 200 and that the toolbar is gone. Last, it calls the page's "android"
 * JavaScript bridge and expects the activity to finish.
 */
package com.js.ll.component.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.core.SessionCache
import app.core.SignedParams
import app.databinding.WebViewBase
import app.ui.WebViewFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The web container: it loads the page it is given, full screen when the page asks, and the page can close it. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun aServerPageLoadsFullScreenAndItsBackCallClosesTheScreen() {
        val server = StubServer().start()
        val alice = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        // The page URL is built only after the session is set, and its token query carries
        // SignedParams.buildSignedParams; pagepercent=0 is the value the toolbar check below
        // depends on.
        val url = server.baseUrl + "/pages/recharge?pagepercent=0&token=" + SignedParams.buildSignedParams()
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val fragment = web.supportFragmentManager.fragments.single() as WebViewFragment
        val webView = shadowOf((fragment.binding as WebViewBase).webView as WebView)
        assertEquals(url, webView.lastLoadedUrl)
        // A separate OkHttpClient fetches the loaded URL directly, so the test proves the server
        // accepts the signed URL and not only that the WebView was pointed at it.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).build()).execute().code)
        assertEquals(View.GONE, fragment.toolbar.visibility)

        (webView.getJavascriptInterface("android") as WebViewFragment.JsBridge).goBackApp(0)
        // Idling the main looper runs whatever the bridge call queued there, which must happen
        // before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
        server.shutdown()
    }
}
