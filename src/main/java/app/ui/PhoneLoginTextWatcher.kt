/*
 * Phone-login watcher that re-checks both form fields after each edit and turns the submit button
 * on or off.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EditFormBinding

class PhoneLoginTextWatcher(
    private val binding: EditFormBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The button is enabled only when the second field has exactly 11 characters and the first
        // has any text.
        binding.submitButton.isEnabled =
            binding.secondEdit.text.length == 11 && binding.firstEdit.text.isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
