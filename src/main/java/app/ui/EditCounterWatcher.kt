/*
 * After each edit, writes the current length over 15 into the hint. Seven characters give "7/15",
 * and a null Editable shows "0/15". The two other callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.InputFieldBinding

class EditCounterWatcher(
    private val binding: InputFieldBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val length = editable?.length ?: 0
        binding.hint.text = "${length}/15"
    }
}
