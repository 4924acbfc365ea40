// Stand-in for AndroidPicker's NumberWheelLayout: one wheel of the numbers of a range.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView

class NumberWheelLayout(context: Context) : LinearLayout(context) {
    val wheelView = NumberWheelView(context)

    init {
        gravity = android.view.Gravity.CENTER
        addView(wheelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRange(min: Int, max: Int, step: Int) = wheelView.setRange(min, max, step)

    fun setDefaultValue(value: Any?) = wheelView.setDefaultValue(value)
}
