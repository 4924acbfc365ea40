/*
 * Applies system bar insets to a target chosen by mode. With mode 0 the target must be an
 * ExpectSearchBinding, and its scroll view's bottom padding becomes the bottom bar inset plus
 * offset. With any other mode the target must be a ViewGroup, and its height becomes the top inset
 * plus offset. A target of the wrong type throws ClassCastException. The insets are returned
 * unchanged, so other views still receive them.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.databinding.ExpectSearchBinding

class WindowInsetsListener(val offset: Int, val mode: Int, val target: Any) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val binding = target as ExpectSearchBinding
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.scrollView.setPadding(
                    binding.scrollView.paddingLeft,
                    binding.scrollView.paddingTop,
                    binding.scrollView.paddingRight,
                    systemBars.bottom + offset
                )
            }
            else -> {
                val titleBar = target as ViewGroup
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // With a top inset of 72 and offset 96, the title bar becomes 168 pixels tall.
                titleBar.updateLayoutParams {
                    height = systemBars.top + offset
                }
            }
        }
        return insets
    }
}
