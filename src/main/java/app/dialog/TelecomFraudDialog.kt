package app.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.SingleTextBaseBinding
import com.js.ll.R

class TelecomFraudDialog : BaseBindingDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.telecom_fraud_df
        bindClickIds(R.id.iv_i_know)
        isCancelable = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_i_know -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as SingleTextBaseBinding

        val descString = getString(R.string.telecom_fraud_desc)
        val spannableString = SpannableString(descString)
        val lengthToSpan = getString(R.string.telecom_fraud)
        // Each search starts past the previous match, so matches are found left to right without
        // overlap; a text with no match gets no spans.
        var startIndex = 0
        var linkIndex = descString.indexOf(lengthToSpan, ignoreCase = false)
        while (linkIndex != -1) {
            val spannableColor = Color.parseColor("#FFDD37")
            // Each span starts one character before the match and ends one after it; a 4-character
            // match at index 10 covers 9 up to 15.
            spannableString.setSpan(
                ForegroundColorSpan(spannableColor), linkIndex - 1, linkIndex + lengthToSpan.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                TelecomFraudSpan(this), linkIndex - 1, linkIndex + lengthToSpan.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            startIndex = linkIndex + lengthToSpan.length + 1
            linkIndex = descString.indexOf(lengthToSpan, startIndex = startIndex, ignoreCase = false)
        }
        binding.textView.apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
