/*
 * Keeps form content clear of the keyboard or the system bars, depending on which layout it
 * serves. Type 0 expects an EditFormBinding and reacts to the keyboard; any other value expects a
 * ScrollTextBinding and reacts to the system bars. Both paths only adjust padding, scroll or
 * margins and return the insets unchanged, so they still reach other listeners.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.databinding.EditFormBinding
import app.databinding.ScrollTextBinding

class InsetsListener(private val binding: ViewDataBinding, private val type: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            0 -> {
                binding as EditFormBinding
                val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                binding.scrollView.setPadding(
                    binding.scrollView.paddingLeft,
                    binding.scrollView.paddingTop,
                    binding.scrollView.paddingRight,
                    systemBarInsets.bottom
                )
                // 获取当前输入内容所在位置
                val focusedView = binding.scrollView.findFocus()
                // If the focused field would be hidden, scroll by the overlap. Example: screen
                // 2000px, field top at 1500px and 100px tall gives heightDiff 400; with a 700px
                // keyboard the view scrolls 300px. If heightDiff is 700 or more, scroll returns to
                // 0.
                if (focusedView != null) {
                    val coords = IntArray(2)
                    focusedView.getLocationInWindow(coords)
                    val heightDiff = app.util.ScreenUtils.screenHeight() - coords[1] - focusedView.height
                    binding.scrollView.scrollY =
                        if (heightDiff < systemBarInsets.bottom) systemBarInsets.bottom - heightDiff else 0
                }
                windowInsets
            }
            else -> {
                binding as ScrollTextBinding
                val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Keep the content and the submit button above the system bars
                binding.scrollView.setPadding(
                    binding.scrollView.paddingLeft,
                    binding.scrollView.paddingTop,
                    binding.scrollView.paddingRight,
                    app.util.DpUtil.dpToPx(78f) + systemBarInsets.bottom
                )
                // The second text (the submit button) sits 20dp above the system bar inset.
                binding.secondText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = app.util.DpUtil.dpToPx(20f) + systemBarInsets.bottom
                }
                windowInsets
            }
        }
    }
}
