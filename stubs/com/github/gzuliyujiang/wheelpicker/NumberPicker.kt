// Stand-in for AndroidPicker's NumberPicker: a bottom dialog with one wheel of numbers; OK hands the
// number shown to the listener.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout

open class NumberPicker(activity: Activity) : ModalDialog(activity) {
    val wheelLayout = NumberWheelLayout(activity)
    private var listener: OnNumberPickedListener? = null

    init {
        addBody(wheelLayout)
    }

    fun setOnNumberPickedListener(listener: OnNumberPickedListener?) {
        this.listener = listener
    }

    override fun onOk() {
        val wheel = wheelLayout.wheelView
        val number = wheel.currentItem as? Number ?: return
        listener?.onNumberPicked(wheel.currentPosition, number)
    }
}
