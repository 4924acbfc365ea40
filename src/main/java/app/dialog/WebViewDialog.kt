/*
 * Dialog that hosts a WebView loading the url argument and exposes JsBridge to the page as the
 * script object android. The pagepercent argument picks the window: -1 gives a full-screen window
 * drawn under translucent system bars. Any other value gives a full-width window anchored at the
 * bottom, and a positive value also sets the WebView height to screen width divided by that value.
 * Bridge calls arrive off the main thread, so each one moves its work to the UI thread before
 * touching the fragment.
 */
package app.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import album.picker.DisplayUtils2
import app.base.BaseDialogFragment
import app.databinding.WebViewBaseBinding
import app.fragment.openUserCenter
import app.launcher.FunctionDispatcher
import app.util.ScreenUtils
import app.util.argumentOrDefault
import app.util.stringArgument
import com.js.ll.R

open class WebViewDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val url: String by stringArgument(this, "url")
    /**
     * With the default 0f the WebView keeps its layout height, because applyAspectRatio ignores
     * values that are not positive.
     */
    val pagePercent: Float by argumentOrDefault(this, "pagepercent", 0f)

    inner class JsBridge {

        @JavascriptInterface
        fun goBackAPP() {
            // The isAdded check lets the dialog dismiss only while still attached, since the page
            // may call after it has been removed.
            activity?.runOnUiThread { if (isAdded) dismiss() }
        }

        /**
         * 根据图片宽高比设置 webView高度
         */
        @JavascriptInterface
        fun aspectRatio(float: Float) {
            activity?.runOnUiThread(ApplyAspectRatioTask(this@WebViewDialog, float))
        }

        @JavascriptInterface
        fun goBag(int: Int) {

        }

        @JavascriptInterface
        fun showUserCard(useridx: Int) {
            val activity = activity ?: return
            // The page passes an Int id, widened to Long for openUserCenter.
            activity.runOnUiThread { openUserCenter(activity, useridx.toLong()) }
        }

        @JavascriptInterface
        fun clientRoute(json: String) {

            val activity = activity ?: return

            activity.runOnUiThread {
                // Routing runs only while attached and only for the page's current origin.
                // Uri.getPort is -1 when no port is written, so a page address naming port 443
                // fails against a loaded url that names none.
                if (!isAdded || !isPageFromLoadedOrigin()) return@runOnUiThread
                FunctionDispatcher.createIntentFromJson(activity,json)?.let {
                    startActivity(it)
                }
            }

        }

    }

    /**
     * Compares scheme and host case-insensitively plus the port, ignoring path and query; a
     * missing current url or an unexpected binding type yields false.
     */
    private fun isPageFromLoadedOrigin(): Boolean {
        val binding = requireBinding() as? WebViewBaseBinding ?: return false
        val current = Uri.parse(binding.webView.url ?: return false)
        val loaded = Uri.parse(url)
        return current.scheme != null &&
            current.scheme.equals(loaded.scheme, ignoreCase = true) &&
            current.host != null &&
            current.host.equals(loaded.host, ignoreCase = true) &&
            current.port == loaded.port
    }

    /**
     * With screen width 1080 and ratio 1.5 the height becomes 720; zero, negative and the
     * full-screen -1 value leave the size unchanged.
     */
    fun applyAspectRatio(float: Float){
        val webView = (requireBinding() as WebViewBaseBinding).webView
        if (float <= 0f) return
        webView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = (ScreenUtils.getScreenWidth() / float).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.web_view_df
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (pagePercent == -1f){
            dialog.window?.apply {
                // Gated on API 28, the level that added display cutout fields to window layout
                // params.
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P) {
                    attributes = attributes.apply {
                        DisplayUtils2.enableCutout(this);
                    }
                }

                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }

        return dialog
    }
    /**
     * Runs after super.onStart, when the DialogFragment has shown its dialog and the window
     * attributes can be resized.
     */
    override fun onStart() {
        super.onStart()
        if (pagePercent == -1f){
            dialog!!.window?.apply {
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }else{
            dialog?.window?.apply {
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                }

                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

        }
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as WebViewBaseBinding
        // Sizes the WebView from the argument first; the page may later resize it again through
        // aspectRatio.
        applyAspectRatio(pagePercent)
        val bridge = JsBridge()
        val webView = binding.webView
        // The bridge and client are attached before loadUrl so the first page load already sees
        // them.
        webView.addJavascriptInterface(bridge, "android")
        webView.webViewClient = DialogWebViewClient(this)
        webView.loadUrl(url)
    }
}
