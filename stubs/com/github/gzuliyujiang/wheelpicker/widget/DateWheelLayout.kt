// Stand-in for AndroidPicker's DateWheelLayout: year, month and day wheels; the days follow the
// chosen year and month. Years run from 100 years ago to this year.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import java.util.Calendar

class DateWheelLayout(context: Context) : LinearLayout(context) {
    val yearWheelView = NumberWheelView(context)
    val monthWheelView = NumberWheelView(context)
    val dayWheelView = NumberWheelView(context)

    init {
        gravity = android.view.Gravity.CENTER
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        yearWheelView.setRange(thisYear - 100, thisYear, 1)
        monthWheelView.setRange(1, 12, 1)
        updateDays()
        yearWheelView.onItemSelected = { _, _ -> updateDays() }
        monthWheelView.onItemSelected = { _, _ -> updateDays() }
        for (wheel in listOf(yearWheelView, monthWheelView, dayWheelView)) addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    val selectedYear: Int get() = yearWheelView.currentItem as Int
    val selectedMonth: Int get() = monthWheelView.currentItem as Int
    val selectedDay: Int get() = dayWheelView.currentItem as Int

    /** Defaults may have been set since, so the days follow them when the wheels are shown. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateDays()
    }

    private fun updateDays() {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(yearWheelView.currentItem as Int, monthWheelView.currentItem as Int - 1, 1)
        dayWheelView.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 1)
    }
}
