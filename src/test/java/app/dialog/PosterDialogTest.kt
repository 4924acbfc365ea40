/*
 * Runs the share-poster path of a web page from start to finish. A signed-in Alice opens
 * WebActivity on the server's recharge page, and the fragment's JavaScript bridge is handed a
 * poster JSON directly. The PosterDialog that appears is told to save. The test then reads the one
 * image row of the installed DeviceMediaStore and decodes its stored bytes as a bitmap. Last, it
 * compares the toast with the save_to string, built from the folder of the row's file path.
 */
package app.dialog

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import app.core.SessionCache
import app.core.SignedParams
import app.databinding.WebViewBase
import app.ui.WebViewFragment
import com.example.album.activity.DeviceMediaStore
import com.js.ll.R
import com.js.ll.component.activity.WebActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** The poster a web page shares: saving it puts the poster into the phone's gallery. */
@RunWith(RobolectricTestRunner::class)
class PosterDialogTest {
    @Test
    fun savingThePosterAddsItToTheMediaStore() {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer().start()
        // The store is installed and the storage permission granted before the activity starts, so
        // the save has a place to go and the query at the end finds it.
        val store = DeviceMediaStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val alice = server.state.accounts.getValue("seed:Alice")
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        // The signed parameters are built from the SessionCache values set just above, so those
        // assignments must come first.
        val url = server.baseUrl + "/pages/recharge?pagepercent=0&token=" + SignedParams.buildSignedParams()
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val fragment = web.supportFragmentManager.fragments.single() as WebViewFragment
        // The bridge is fetched from the shadow WebView under the name "android" and is then
        // called directly, without any page script.
        val bridge = shadowOf((fragment.binding as WebViewBase).webView as WebView).getJavascriptInterface("android") as WebViewFragment.JsBridge
        // the page's poster: one image of the server's, and the link its QR code carries
        val poster = JSONObject().put("url", server.baseUrl).put("data", JSONObject().put("imgArry", JSONArray().put(server.baseUrl + "/files/avatar0.png")))
        bridge.sharePoster(poster.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.single() as PosterDialog

        dialog.requireView().findViewById<View>(R.id.tv_save_image).performClick()
        // This loop runs up to 500 rounds of 20 ms, about ten seconds, and runs main-thread work
        // each round until any toast appears. It never fails by itself; the assertions below do.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(20)
        }
        // Exactly one image row must exist. _id addresses the stored bytes, and _data gives the
        // file path whose parent folder the toast must name.
        val (id, path) = store.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_data"), null, null, null)
            .use { it.moveToFirst(); assertEquals(1, it.count); it.getLong(0) to it.getString(1) }
        val saved = app.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))!!.use { BitmapFactory.decodeStream(it) }
        // The decoded bitmap must be 64 by 64, the size the other tests give the server's
        // avatar0.png, which is the one image in the poster's imgArry.
        assertEquals(listOf(64, 64), listOf(saved.width, saved.height))
        assertEquals(app.getString(R.string.save_to, File(path).parent), ShadowToast.getTextOfLatestToast())
        server.shutdown()
    }
}
