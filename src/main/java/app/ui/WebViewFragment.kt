/*
 * Shows the page from the "url" argument in a WebView and links it to the app in both directions.
 * Page script calls into the app through JsBridge, registered as "android", to open profiles and
 * routes, show share or poster dialogs, or leave. The app calls back into the page with
 * clearCache() and notifyUpdate() when Sentinel or UnreadCount events arrive, and hands PayResult
 * events to MultiCallback. ChromeClient passes page titles to the toolbar and opens an image
 * picker for file inputs; the picker's result comes back through onActivityResult under request
 * code 10000. A pagepercent=0 query parameter switches to immersive mode without the toolbar.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.core.EventBus
import app.core.EventObserver
import app.databinding.WebViewBase
import app.dialog.PosterDialog
import app.dialog.ShareDialog
import app.util.SavedStateProperty
import app.util.stringArgument
import app.fragment.openUserCenter
import app.launcher.FunctionDispatcher
import com.google.gson.JsonParser
import com.js.ll.R
import com.js.chat.entity.Sentinel
import com.js.chat.entity.PayResult
import com.js.chat.entity.UnreadCount
import java.io.File
import ui.fragment.ToolbarFragment
import com.rxjava.rxlife.lifeOnMain

class WebViewFragment : ToolbarFragment<ViewDataBinding>() {

    /**
     * Lazy, so that onActivityResult reads filePathCallback from the same ChromeClient instance
     * that the WebView used for onShowFileChooser.
     */
    val chromeClient = lazy { ChromeClient() }

    val urlArg: SavedStateProperty<String> = stringArgument(this, "url")

    inner class ChromeClient : WebChromeClient() {

        // Holds the page's pending chooser callback from onShowFileChooser until onActivityResult
        // answers it.
        var filePathCallback: ValueCallback<Array<Uri>?>? = null

        override fun onReceivedTitle(view: WebView, title: String) {
            setTitle2(title)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>?>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            this.filePathCallback = filePathCallback
            // ACTION_PICK on external images offers only images, whatever accept types
            // fileChooserParams carries.
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            startActivityForResult(intent, 10000)
            // Returning true tells the WebView the app will answer through the callback;
            // onActivityResult answers with a file uri or with null.
            return true
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes skip this block and go only to super.
        if (requestCode == 10000) {
            val callback = chromeClient.value.filePathCallback
            if (callback != null) {
                var uri: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.data
                }
                if (uri == null) {
                    // A null value tells the page the pick was cancelled, so its file input can be
                    // used again.
                    callback.onReceiveValue(null)
                } else {
                    // resolve the picked content uri to a local file path
                    var path: String? = null
                    // The "_data" column turns the content uri into a file path; the path stays
                    // null if the cursor is null or has no first row.
                    val cursor = requireContext().contentResolver.query(uri, arrayOf("_data"), null, null, null)
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndex("_data"))
                        }
                        cursor.close()
                    }
                    if (path != null) {
                        // The page receives a file uri built from that path, not the content uri
                        // the picker returned.
                        val r = Uri.fromFile(File(path))
                        callback.onReceiveValue(arrayOf(r))
                    } else {
                        callback.onReceiveValue(null)
                    }
                }
            }
        }

        // super runs for every request code, this one included.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The acting methods return early when the fragment has no activity, and they move UI work
     * onto the UI thread with runOnUiThread.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun goBag(index: Int) {
        }

        @JavascriptInterface
        fun showUserCard(accid: Int) {
            // The page's int id is widened to the Long that openUserCenter takes.
            val context = activity ?: return
            context.runOnUiThread { openUserCenter(context, accid.toLong()) }
        }

        /**
         * 跳转到指定的页面
         */
        @JavascriptInterface
        fun clientRoute(json: String) {
            val context = activity ?: return
            // Routes can show dialogs and toasts (calls, payments), which need the UI thread.
            context.runOnUiThread {
                // A null intent from FunctionDispatcher means nothing is started.
                val intent = FunctionDispatcher.createIntentFromJson(context, json)
                if (intent != null) startActivity(intent)
            }
        }

        /**
         * 分享
         */
        @JavascriptInterface
        fun share(json: String) {
            val context = activity ?: return
            // Parsing runs on the bridge thread before the switch; title, content, url and icon
            // must all be present as strings, or the call throws before any dialog appears.
            val obj = JsonParser.parseString(json).asJsonObject
            val title = obj.get("title").asString
            val content = obj.get("content").asString
            val url = obj.get("url").asString
            val icon = obj.get("icon").asString

            context.runOnUiThread {
                val dialog = ShareDialog()
                // The page's content is passed as "desc" and its icon as "photo".
                dialog.setArguments(bundleOf(
                    "title" to title,
                    "desc" to content,
                    "photo" to icon,
                    "shareUrl" to url
                ))
                dialog.show(childFragmentManager)
            }
        }

        @JavascriptInterface
        fun sharePoster(json: String) {
            val context = activity ?: return
            context.runOnUiThread {
                val dialog = PosterDialog()
                // The raw JSON goes to PosterDialog unparsed.
                dialog.setArguments(bundleOf("json" to json))
                dialog.show(childFragmentManager, false)
            }
        }

        /**
         * 关闭当前的Activity，还是回退到上一页，是webView控制的
         *
         * @param isNative
         */
        @JavascriptInterface
        fun goBackApp(isNative: Int) {
            // Bridge calls arrive on a WebView thread; the WebView may only be used on the UI thread.
            val activity = activity ?: return
            activity.runOnUiThread {
                // With isNative 1 the WebView steps back through its history while it can; any
                // other value, or an empty history, finishes the activity.
                if (isNative == 1 && (binding as WebViewBase).webView.canGoBack()) {
                    (binding as WebViewBase).webView.goBack()
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Intercepts navigation to non-web schemes and hands it to external apps.
     */
    inner class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Without an activity, the WebView keeps handling the load itself.
            val context = activity ?: return false

            val url = request.url.toString()
            // Both http and https start with "http", so only other schemes are intercepted.
            if (!url.startsWith("http")) {
                when {
                    url.startsWith("alipay:") -> {
                        // For alipay: and weixin: links the WebView first steps back from the page
                        // that issued them, then an external app is tried.
                        view.goBack()
                    }
                    url.startsWith("weixin:") -> {
                        view.goBack()
                    }
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The link is started only if some installed app can resolve it.
                if (intent.resolveActivity(context.packageManager) != null) {
                    startActivity(intent)
                    return true
                }
                // An unresolved weixin: link opens a web page instead; other unresolved schemes
                // fall through to super, which returns false and lets the WebView try.
                if (url.startsWith("weixin:")) {
                    val intent2 = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://weixin.qq.com/"))
                    startActivity(intent2)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same pagepercent check runs here to set immersive and again in onBindingCreated to
        // hide the toolbar.
        if (Uri.parse(urlArg.value).getQueryParameter("pagepercent") == "0") {
            immersive = true
        }
        layoutId = R.layout.web_view_fragment
    }

    override fun onBindingCreated(binding2: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = binding2 as WebViewBase

        if (Uri.parse(urlArg.value).getQueryParameter("pagepercent") == "0") {
            toolbar.visibility = View.GONE
        }

        val bridge = JsBridge()
        val webView = binding.webView
        // "android" is the object name page script calls, for example android.share(json).
        webView.addJavascriptInterface(bridge, "android")
        webView.webViewClient = UrlOverrideClient()
        webView.webChromeClient = chromeClient.value
        // The load starts only after the bridge and both clients are attached, so the first page
        // already has them.
        webView.loadUrl(urlArg.value)

        val webView2 = (this.binding as WebViewBase).webView
        val callback = WebViewBackCallback(webView2, this)
        // Registered with viewLifecycleOwner, so the back callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // These subscriptions are bound to viewLifecycleOwner; the null callbacks ignore any value
        // the page scripts return.
        EventBus.toObservable(Sentinel::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver<Sentinel> {
                binding.webView.evaluateJavascript("clearCache()", null)
            })
        EventBus.toObservable(UnreadCount::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver<UnreadCount> {
                binding.webView.evaluateJavascript("notifyUpdate()", null)
            })
        // A payment the page started (WeChat Pay or the mini-program cashier) has returned: the
        // page reloads, or the failure is shown (MultiCallback kind 3).
        EventBus.toObservable(PayResult::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe { MultiCallback(binding, 3).onChanged(it) }
    }

    companion object {
        const val defaultIndex = 0
    }
}
