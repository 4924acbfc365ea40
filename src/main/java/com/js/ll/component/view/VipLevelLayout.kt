/*
 * Image view that shows a VIP badge for levels 1 to 3 and hides itself otherwise.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.drawableByName
import androidx.appcompat.widget.AppCompatImageView

class VipLevelLayout(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    fun setLevel(level: Int) {
        if (level in 1..3) {
            // The drawable is looked up by name, e.g. level 2 gives "vip2".
            setImageResource(drawableByName("vip$level"))
            visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the view takes up no space for 0, negative or
            // out-of-range levels.
            visibility = View.GONE
        }
    }
}
