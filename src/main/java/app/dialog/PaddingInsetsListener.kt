package app.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps a dialog's content above the keyboard and the navigation bar (kind 0, dialogs with an
 * input) or above the navigation bar alone (other kinds): the bottom padding becomes the view's
 * own [paddingBottom] plus that inset.
 */
class PaddingInsetsListener(private val paddingBottom: Int, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val types = if (kind == 0) {
            WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
        } else {
            WindowInsetsCompat.Type.navigationBars()
        }
        v.updatePadding(bottom = paddingBottom + insets.getInsets(types).bottom)
        return insets
    }
}
