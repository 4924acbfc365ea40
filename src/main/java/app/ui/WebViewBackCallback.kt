/*
 * Takes over the back button for a web page, stepping back through its history and closing the
 * activity when none is left.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import com.js.ll.component.view.AppWebView

/**
 * Passing true enables the callback immediately, so back presses reach it.
 */
class WebViewBackCallback(private val webView: AppWebView, private val fragment: WebViewFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            fragment.activity?.finish()
        }
    }
}
