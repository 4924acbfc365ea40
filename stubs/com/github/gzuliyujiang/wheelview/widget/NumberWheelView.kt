// Stand-in for AndroidPicker's NumberWheelView: a WheelView of the numbers of a range.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context

class NumberWheelView(context: Context) : WheelView(context) {
    fun setRange(min: Int, max: Int, step: Int) = setData((min..max step step.coerceAtLeast(1)).toList())
}
