package app.ime

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Run after the keyboard animation ends: with the keyboard shown and nothing in the window
 * focused, the input takes focus; with it hidden, the input lets its focus go. Null insets count
 * as hidden.
 */
class ImeFocusTask(private val callback: ImeInsetsCallback) : Runnable {
    override fun run() {
        val view = callback.view
        val insets = ViewCompat.getRootWindowInsets(view)
        val imeVisible = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
        if (imeVisible && view.rootView.findFocus() == null) {
            view.requestFocus()
        } else if (!imeVisible && view.isFocused) {
            view.clearFocus()
        }
    }
}
