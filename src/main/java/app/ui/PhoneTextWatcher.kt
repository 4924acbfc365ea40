package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ContentBaseBinding
import com.js.ll.R

/** The search input's watcher: the clear icon shows only while the field holds text. */
class PhoneTextWatcher(
    fragment: SearchFragment,
    private val binding: ContentBaseBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.root.findViewById<View>(R.id.iv_clear_input).visibility =
            if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
