// Stand-in for AndroidPicker's OptionPicker: a bottom dialog with one wheel of options. The data,
// default position and converter (the wheel's formatter) set on the picker reach the wheel when the
// dialog starts, from then on it is initialized; OK hands the position and item shown to
// onPickedListener.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter

open class OptionPicker(activity: Activity) : ModalDialog(activity) {
    val wheelLayout = OptionWheelLayout(activity)
    var data: List<*> = emptyList<Any>()
    var defaultPosition = -1
    var converter: WheelFormatter? = null
    var onPickedListener: OnOptionPickedListener? = null
    var initialized = false
        private set

    init {
        addBody(wheelLayout)
    }

    override fun onStart() {
        super.onStart()
        if (initialized) return
        converter?.let { wheelLayout.wheelView.setFormatter(it) }
        wheelLayout.setData(data)
        wheelLayout.setDefaultPosition(defaultPosition)
        initialized = true
    }

    override fun onOk() {
        val wheel = wheelLayout.wheelView
        onPickedListener?.onOptionPicked(wheel.currentPosition, wheel.currentItem)
    }
}
