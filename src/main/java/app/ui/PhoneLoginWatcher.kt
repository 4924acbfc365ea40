/*
 * After each edit, it enables submit only for an 11-character mobile number together with a
 * 4-character code. It enables the send-code text from the mobile length alone.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PhoneLoginBaseBinding

class PhoneLoginWatcher(private val binding: PhoneLoginBaseBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        var b = binding
        val enableSubmit =
                binding.mobileInput.text.length == 11 && binding.verifyCodeInput.text.length == 4
        b.submitButton.isEnabled = enableSubmit
        // For example, 11 mobile characters with a 3-character code allow sending a code but keep
        // submit disabled.
        val enableSendCode = binding.mobileInput.text.length == 11
        b.sendCodeText.isEnabled = enableSendCode
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
