/*
 * Enables the submit button from the lengths of two input fields after each text change. The
 * second field needs at least 2 characters and the first at least 18.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.InputFormBinding

class IdNumberWatcher(private val binding: InputFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        binding.buttonSubmit.setEnabled(binding.editSecond.length() > 1 && binding.editFirst.length() >= 18)
    }
}
