/*
 * Text watcher that writes the watched text's length over 100 into the form's counter label; only
 * the after-change callback does any work.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FragmentEditBaseBinding

class CharCounterWatcher(
    private val binding: FragmentEditBaseBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as 0, so the label then reads 0/100.
        binding.labelNine.text = "${s?.length ?: 0}/100"
    }
}
