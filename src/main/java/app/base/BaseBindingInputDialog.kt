package app.base

import android.view.Gravity
import android.view.WindowManager

/** A [BaseBindingDialog] along the bottom of the screen with the keyboard open. */
abstract class BaseBindingInputDialog : BaseBindingDialog() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
