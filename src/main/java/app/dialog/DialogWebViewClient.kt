/*
 * Sends links whose text does not start with http to an outside app via ACTION_VIEW and closes the
 * dialog once one resolves. It returns true for them even when no app matches, so the WebView
 * never loads them. Links starting with http, https included, and calls made while the dialog is
 * detached get the default handling.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class DialogWebViewClient(val  host: app.dialog.WebViewDialog) :
    WebViewClient() {

    
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val context = host.activity ?: return false
        return if (!url.startsWith("http")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(context.packageManager) != null) {
               host.startActivity(intent)
                host.dismiss()
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

}
