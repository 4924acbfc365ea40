/*
 * Draws a level badge. setLevel picks a background tier from the level, then shows one image per
 * decimal digit, reusing existing image children and removing extra ones.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.drawableByName
import java.util.LinkedList
import app.util.dp

class RichLevelLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        gravity = (Gravity.END or Gravity.BOTTOM)
        setPadding(0, 0, 57f.dp, 3f.dp)
    }

    fun setLevel(level: Int) {
        // The tier is level / 10 + 1, capped at 8, so level 47 gives tier 5.
        var supLevel = level / 10 + 1
        if (supLevel > 8) {
            supLevel = 8
        }
        setBackgroundResource(drawableByName("rich_big_level$supLevel"))

        val drawables = LinkedList<Int>()

        // Tier 5 uses tier 4 digit images but keeps the tier 5 background chosen above.
        if (supLevel == 5){
            supLevel -= 1
        }

        var num = level
        // push adds at the front, so the digits end up most significant first: 47 yields [4, 7].
        // Level 0 adds no digits, so all children are removed.
        while (num > 0) {
            drawables.push(drawableByName("rich_level" + supLevel + "_num" + num % 10))
            num /= 10
        }
        if (childCount > drawables.size) {
            removeViews(drawables.size, childCount - drawables.size)
        }
        drawables.forEachIndexed { i, resId ->
            val child = getChildAt(i)
            if (child is ImageView) {
                child.setImageResource(resId)
            } else {
                addView(ImageView(context).apply {
                    setImageResource(resId)
                }, LayoutParams(7f.dp, 9f.dp).apply {
                    // Each new digit image is 7 × 9 dp with a −2 dp left margin, so neighbouring
                    // digits overlap slightly.
                    leftMargin = (-2f).dp
                })
            }
        }

    }

}
