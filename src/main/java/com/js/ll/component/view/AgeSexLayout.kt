/*
 * Styles a compact text label in init, so every constructor path gets the same look: white 10sp
 * text, centered, with 3dp padding on the left and 4dp on the right.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.js.ll.R
import java.util.Calendar
import app.util.dp

class AgeSexLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Two-argument constructor for XML inflation; it passes zero as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setTextColor(resources.getColor(R.color.white_100))
        textSize = 10f
        gravity = Gravity.CENTER
        setPadding(3f.dp, 0, 4f.dp, 0)
        Calendar.getInstance()
    }

}
