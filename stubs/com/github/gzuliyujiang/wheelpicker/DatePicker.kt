// Stand-in for AndroidPicker's DatePicker: a bottom dialog with year, month and day wheels; OK hands
// the date shown to the listener.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

open class DatePicker(activity: Activity) : ModalDialog(activity) {
    val wheelLayout = DateWheelLayout(activity)
    private var listener: OnDatePickedListener? = null

    init {
        addBody(wheelLayout)
    }

    fun setOnDatePickedListener(listener: OnDatePickedListener?) {
        this.listener = listener
    }

    override fun onOk() {
        listener?.onDatePicked(wheelLayout.selectedYear, wheelLayout.selectedMonth, wheelLayout.selectedDay)
    }
}
