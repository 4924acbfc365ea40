/*
 * After each edit, the binding's text view shows the text's length against 50. A null Editable
 * counts as 0, giving "0/50". The 50 is only displayed here and not enforced.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.TextInputBaseBinding

class CharCountWatcher(private val binding: TextInputBaseBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val size = s?.length ?: 0
        binding.textView.text = "$size/50"
    }

}
