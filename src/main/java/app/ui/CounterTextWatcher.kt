/*
 * Shows the current text length against a limit of 30 in the title view, e.g. 12 characters show
 * "12/30"; a null Editable counts as 0.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.EditTextBinding

class CounterTextWatcher(private val binding: EditTextBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

        val length = s?.length ?: 0
        binding.titleView.text = "$length/30"
    }
}
