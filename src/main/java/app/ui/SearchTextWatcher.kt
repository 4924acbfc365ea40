/*
 * Tracks the search field. After each edit it stores the text as the view model's search key and
 * shows the clear icon only while text is present. The before and during callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.databinding.FragmentSearchBaseBinding

class SearchTextWatcher(
    private val listener: VoiceDiscountFragment,
    private val binding: FragmentSearchBaseBinding
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null text stores a null search key, not an empty string.
        listener.getVoiceViewModel().searchKey = s?.toString()
        binding.clearIcon.isVisible = !s.isNullOrEmpty()
    }
}
