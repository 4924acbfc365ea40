package app.base

import android.view.WindowManager

/** A bottom dialog with a text field: the window resizes above the keyboard, which opens with it. */
open class BaseBindingInputDialog : BaseBottomDialog() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }
}
