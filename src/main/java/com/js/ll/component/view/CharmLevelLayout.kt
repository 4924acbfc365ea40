/*
 * Sets up a horizontal row whose children sit at the bottom end, with 57dp padding on the right
 * and 3dp at the bottom.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.util.dp

class CharmLevelLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        gravity = (Gravity.END or Gravity.BOTTOM)
        setPadding(0, 0, 57f.dp, 3f.dp)
    }


}
