/*
 * Shows a small status label with a left icon. setStatus hides the label for a status of zero or
 * below. For a positive status it shows the label, sets the icon's level to status minus one and
 * picks the text.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.js.ll.R
import app.util.dp

class OnlineStatusView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        textSize = 12f
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_status, 0, 0, 0)
        compoundDrawablePadding = 5f.dp
        setPadding(5f.dp, 2f.dp, 5f.dp, 2f.dp)
    }

    fun setStatus(status: Int) {
        if (status > 0) {
            isVisible = true
            compoundDrawables[0]?.level = status - 1
            // Statuses 1 and 4 both read as online. A positive value outside 1 to 4 keeps the
            // previous text.
            when (status) {
                1, 4 -> setText(R.string.online)
                2 -> setText(R.string.busy)
                3 -> setText(R.string.dont_disturb)
            }
        } else {
            isVisible = false
        }
    }


}
