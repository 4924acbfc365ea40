/*
 * Keeps the submit button's enabled state in step with two fields after every edit, using the same
 * length rule as IdNumberWatcher.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.InputFormBinding

class IdNumberWatcherAlt(val binding: InputFormBinding) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        n: Int, n1: Int, n2: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        n: Int, n1: Int, n2: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Example: 18 characters in the first field and 1 in the second still leave the button
        // disabled, because the second field needs more than 1.
        binding.buttonSubmit.isEnabled =
            binding.editSecond.length() > 1 && binding.editFirst.length() >= 18
    }
}
