// Stand-in for AndroidPicker's OptionWheelLayout: one wheel of options.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

class OptionWheelLayout(context: Context) : LinearLayout(context) {
    val wheelView = WheelView(context)

    init {
        gravity = android.view.Gravity.CENTER
        addView(wheelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: List<*>?) = wheelView.setData(data)

    fun setDefaultPosition(position: Int) = wheelView.setDefaultPosition(position)

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener?) {
        wheelView.onItemSelected = listener?.let { l -> { position, item -> l.onOptionSelected(position, item) } }
    }
}
