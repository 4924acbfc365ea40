/*
 * Dialog button handler. The positive button opens the configured recharge page in WebActivity
 * with a signed token parameter, the neutral button opens TaskActivity, and other buttons do
 * nothing.
 */
package app.core

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.js.ll.component.activity.TaskActivity
import com.js.ll.component.activity.WebActivity
import app.fragment.PutUrlExtra
import rxhttp.wrapper.param.RxHttp

/**
 * 打开充值
 */
class OpenRechargeAction(private val activity: FragmentActivity) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // When the rechargePage entry in AppConfig.configMap is missing or blank, the positive
            // button does nothing.
            val rechargePage = AppConfig.configMap["rechargePage"] as String?
            if (rechargePage == null || rechargePage.isBlank()) {
                return
            }
            val param = RxHttp.get(rechargePage)
            param.add("token", SignedParams.buildSignedParams())
            val intent = Intent(activity, WebActivity::class.java)
            // The token is added before PutUrlExtra receives the param, so it is part of what goes
            // into the intent.
            PutUrlExtra(param).invoke(intent)

            activity.startActivity(intent)
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            activity.startActivity(Intent(activity, TaskActivity::class.java))
        }
    }
}
