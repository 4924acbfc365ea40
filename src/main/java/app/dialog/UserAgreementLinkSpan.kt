/*
 * Clickable span that opens WebActivity on the user agreement URL from AppConfig, passed as the
 * url extra and started through the hosting UserAgreementDialog.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.js.ll.component.activity.WebActivity
import app.core.AppConfig

class UserAgreementLinkSpan(private val host: UserAgreementDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        val agreementUrl = AppConfig.getUserAgreementUrl()
        host.startActivity(Intent(host.activity, WebActivity::class.java).apply {
            putExtra("url", agreementUrl)
        })
    }

    /**
     * super is not called, so the text keeps its own color and only gains an underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
