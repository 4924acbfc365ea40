/*
 * Enables the submit button only while the second field holds exactly 11 characters and the first
 * field is non-empty, checking again after every edit.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EditFormBinding

class PhoneInputWatcher(private val binding: EditFormBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Both fields are read directly instead of s, so the result is the same whichever field
        // the watcher is attached to.
        binding.submitButton.isEnabled = binding.secondEdit.text.length == 11 && binding.firstEdit.text.isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
