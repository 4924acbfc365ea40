/*
 * Enables submit only while the mobile input holds exactly 11 characters and the verify code
 * exactly 4. The check reruns after every edit.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PhoneLoginBaseBinding

class PhoneInputWatcher3(private val binding: PhoneLoginBaseBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val enable = binding.mobileInput.text.length == 11 && binding.verifyCodeInput.text.length == 4
        binding.submitButton.isEnabled = enable
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
