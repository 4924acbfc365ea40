package app.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a bottom dialog's content above the keyboard and navigation bar (mode 0) or above the
 * navigation bar alone (mode 1): the bottom padding is [paddingBottom] plus that inset.
 */
class PaddingInsetsListener(private val paddingBottom: Int, private val mode: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val types = if (mode == 0) {
            WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
        } else {
            WindowInsetsCompat.Type.navigationBars()
        }
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom + insets.getInsets(types).bottom)
        return insets
    }
}
