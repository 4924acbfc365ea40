/*
 * Handles the phone lookup result for one-key login. On failure it only hides the loading
 * indicator. On success it fills the card with the returned number and the one-key label, then
 * shows the operator's auth text and policy link.
 */
package app.ui

import android.text.Html
import app.databinding.MatchCardBinding
import com.geetest.onelogin.listener.SecurityPhoneListener
import com.js.ll.R
import org.json.JSONObject

// 一键登录监听回调
class OneKeyLoginListener(
    private val dialog: MatchCardBinding,
    private val activity: LoginFragment
) : SecurityPhoneListener() {
    override fun onFailed(jsonObject: JSONObject) {
        activity.dismissLoading()
    }
    override fun onSuccess(
            phone: String,
            operator: String
    ) {
        dialog.apply {
            checked = true
            detailText.text = phone
            actionButton.setText(R.string.local_phone_one_key)
        }
        // The operator codes CM, CU and CT each pick an auth string. Any other code leaves
        // priceText unchanged.
        when (operator) {
            "CM" -> dialog.priceText.setText(R.string.cm_auth)
            "CU" -> dialog.priceText.setText(R.string.cu_auth)
            "CT" -> dialog.priceText.setText(R.string.ct_auth)
            else -> null
        }
        // The same codes pick a policy name. An unknown code returns null, and the title keeps its
        // current text.
        fun getText(): String? = when (operator) {
            "CM" -> activity.getString(R.string.cm_policy)
            "CU" -> activity.getString(R.string.cu_policy)
            "CT" -> activity.getString(R.string.ct_policy)
            else -> null
        }
        getText()?.let {
            dialog.titleText.text = Html.fromHtml(activity.getString(R.string.operator_policy, it))
        }
        // Loading is dismissed on both outcomes, and on success only after the views are filled.
        activity.dismissLoading()
    }
}
