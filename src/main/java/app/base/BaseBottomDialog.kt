package app.base

import android.view.Gravity
import android.view.ViewGroup

/** A dialog on a data-binding layout that sits at the bottom of the screen, full width. */
open class BaseBottomDialog : BaseDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
