package app.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonDialogBinding
import com.js.ll.R
import com.js.ll.component.activity.SplashActivity

/**
 * The user agreement asked for on first start (layout user_agreement_df): the privacy policy and
 * the user agreement open from their names; the button agrees, the text under it declines.
 */
class UserAgreementDialog : DialogFragment(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ButtonDialogBinding>(inflater, R.layout.user_agreement_df, container, false)
        binding.setClickListener(this)
        val text = SpannableString(getString(R.string.user_agreement_tip))
        // 3–9 is 《隐私政策》 and 10–16 《用户协议》 in R.string.user_agreement_tip, end exclusive.
        text.setSpan(PrivacyPolicyLinkSpan(this), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(UserAgreementLinkSpan(this), 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.text = text
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onClick(v: View) {
        val binding = DataBindingUtil.getBinding<ButtonDialogBinding>(requireView()) ?: return
        dismissAllowingStateLoss()
        (activity as? SplashActivity)?.onAgreement(v === binding.button)
    }
}
