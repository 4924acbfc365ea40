// Stand-in for AndroidPicker's dialog module: a dialog at the bottom of the screen with a cancel and
// an OK button over the picker's body. contentView is the dialog's whole view; OK calls onOk and
// closes it. With enableMaskView the screen behind is dimmed.
package com.github.gzuliyujiang.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

abstract class ModalDialog(activity: Activity) : Dialog(activity) {
    protected val contentView: LinearLayout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    init {
        val header = LinearLayout(activity)
        header.addView(Button(activity).apply {
            id = android.R.id.button2
            text = "取消"
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(Button(activity).apply {
            id = android.R.id.button1
            text = "确定"
            setOnClickListener {
                onOk()
                dismiss()
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        contentView.addView(header)
        setContentView(contentView)
        window?.setGravity(Gravity.BOTTOM)
    }

    protected open fun enableMaskView(): Boolean = true

    protected fun addBody(body: View) = contentView.addView(body, LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })

    protected abstract fun onOk()

    override fun onStart() {
        super.onStart()
        window?.setDimAmount(if (enableMaskView()) 0.5f else 0f)
    }
}
