/*
 * Shows the typed length out of 140 in emptyText, for example "12/140", and "0/140" when the text
 * is null.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PostListBinding

class CounterTextWatcher(private val binding: PostListBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.emptyText.text = "${s?.length ?: 0}/140"
    }
}
