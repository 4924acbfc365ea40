package app.launcher

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    private fun manager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View) {
        manager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard from the activity's focused view, if it has one. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        hideKeyboard(view)
    }

    @JvmStatic
    fun hideSoftInputFromWindow(activity: Activity?) = hideKeyboard(activity)

    /** Focuses the view and shows the keyboard for it after the delay, once it is laid out. */
    @JvmStatic
    fun showSoftInput(view: View, delayMillis: Long) {
        view.postDelayed({
            view.requestFocus()
            manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delayMillis)
    }

    // The same call under the names other callers use.
    @JvmStatic
    fun showDelayed(view: View, delayMillis: Long) = showSoftInput(view, delayMillis)

    @JvmStatic
    fun showKeyboard(view: View, delayMillis: Long) = showSoftInput(view, delayMillis)
}
