/*
 * Clickable span on the login screen that opens the privacy policy page. It draws with no
 * underline and without the default link colour, because super is not called.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.AppConfig
import app.fragment.openWebPage

// 隐私政策
class ServicePolicySpan(private val activity: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        openWebPage(activity, AppConfig.getPrivacyPolicyUrl())
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
