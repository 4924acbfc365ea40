/*
 * Handles taps on the marked phrase by opening the URL stored under "TelecomNetworkFraud" in
 * AppConfig.configMap.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.AppConfig
import app.fragment.openWebPage

class TelecomFraudSpan(private val dialog: TelecomFraudDialog) : ClickableSpan() {
    override fun onClick(v: View) {
        val url = AppConfig.configMap.get("TelecomNetworkFraud") as String?
        openWebPage(dialog, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Not calling super stops the span from applying the link colour, so the yellow
        // ForegroundColorSpan shows, underlined.
        ds.isUnderlineText = true
    }
}
