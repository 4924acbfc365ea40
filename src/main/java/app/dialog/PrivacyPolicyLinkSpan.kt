/*
 * Clickable span that opens WebActivity on the privacy policy URL from AppConfig, passed as the
 * url extra and started through the hosting UserAgreementDialog.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.js.ll.component.activity.WebActivity
import app.core.AppConfig

class PrivacyPolicyLinkSpan(private val dialog: UserAgreementDialog) : ClickableSpan() {

    override fun onClick(widget: View) {
        val policyUrl = AppConfig.getPrivacyPolicyUrl()
        dialog.startActivity(Intent(dialog.activity, WebActivity::class.java).apply {
            putExtra("url", policyUrl)
        })
    }

    /**
     * super is not called, so the text keeps its own color rather than the link color and only
     * gains an underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
