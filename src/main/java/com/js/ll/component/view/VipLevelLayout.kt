package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.activity.l_2
import androidx.appcompat.widget.q_2

class VipLevelLayout(context: Context, attrs: AttributeSet?) :
    q_2(context, attrs, 0) {

    fun setLevel(level: Int) {
        // Only levels 1 to 3 show an image, named "vip" plus the level. Any other value, including
        // 0, hides the view.
        if (level in 1..3) {
            setImageResource(l_2.B("vip$level"))
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
