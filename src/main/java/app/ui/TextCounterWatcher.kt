/*
 * Shows the typed length over 100 after each edit, e.g. 37/100, with a null Editable shown as
 * 0/100; it displays the count and does not limit the text.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PostEditBaseBinding

class TextCounterWatcher(private val binding: PostEditBaseBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.textView2.text = "${s?.length ?: 0}/100"
    }
}
