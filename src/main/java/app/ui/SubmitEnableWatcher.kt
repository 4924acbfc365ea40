/*
 * Enables submit only when the first input is longer than 6 characters and the third is exactly 4:
 * lengths 11 and 4 enable it, 6 and 4 do not.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentBindPhoneBaseBinding

class SubmitEnableWatcher(private val binding: FragmentBindPhoneBaseBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.submitButton.isEnabled =
            binding.firstInput.text.length > 6 && binding.thirdInput.text.length == 4
    }
}
