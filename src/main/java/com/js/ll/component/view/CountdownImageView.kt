/*
 * Shows an image only after 3 seconds have passed since a given start time. setStartTime hides the
 * image and schedules hideTask, which makes it visible, for the remaining time. If that time has
 * already passed, it shows the image at once. hide and detaching cancel the pending task.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class CountdownImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    val hideTask = Runnable { visibility = View.VISIBLE }

    fun setStartTime(startTime: Long) {
        if (startTime > 0) {
            val now = System.currentTimeMillis()
            var visibility = 8
            if (now - startTime < 3000) {
                removeCallbacks(hideTask)
                // Example: a start time 1200 ms ago removes any earlier post and posts hideTask
                // with an 1800 ms delay.
                postDelayed(hideTask, (3000 - (now - startTime)))
            } else {
                visibility = 0
            }
            setVisibility(visibility)
            return
        }
        setVisibility(View.GONE)
        hide()
    }

    fun hide() {
        setVisibility(View.GONE)
        removeCallbacks(hideTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
