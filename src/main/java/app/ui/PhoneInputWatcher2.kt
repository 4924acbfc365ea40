/*
 * Re-checks the phone form after every edit, reading only the final text of the fields.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentBindPhoneBaseBinding

class PhoneInputWatcher2(private val binding: FragmentBindPhoneBaseBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        binding.apply {
            // Submit needs more than six characters in the first field and exactly four in the
            // third. For example, 11 and 4 enable it, while 11 and 3 do not.
            submitButton.isEnabled = firstInput.text.length > 6 && thirdInput.text.length == 4
            actionText.isEnabled = firstInput.text.length > 6
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }
}
