/*
 * Keeps content at a 9:16 shape. On each size change with children present, it posts
 * SizeChangedRunnable with the new size. fitAspectRatio resizes a view to cover that area and
 * centers the overflow with negative translations.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.SizeChangedRunnable

class LocalFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (childCount == 0) {
            return
        }
        post(SizeChangedRunnable(this, w, h))
    }

    companion object {


        fun fitAspectRatio(view: View, w: Int, h: Int) {
            // Example: w 1080 and h 2400 give 0.45, which is below 0.5625. vw becomes 1.25 × 1080
            // = 1350, and translationX is (1080 − 1350) / 2 = −135.
            val screenRatio = if (w < h) w * 1f / h else h * 1f / w
            // 9 / 16
            var vw = w
            var vh = h
            val ratio = 0.5625f
            // A ratio within 1e-5 of 0.5625 keeps the view at exactly w by h, with zero
            // translation.
            if (screenRatio - ratio > 1e-5) {
                vh = (screenRatio / ratio * h).toInt()
            } else if (ratio - screenRatio > 1e-5) {
                vw = (ratio / screenRatio * w).toInt()
            }
            if (vh > h) {
                view.translationY = (h - vh) / 2f
            } else {
                view.translationY = 0f
            }
            if (vw > w) {
                view.translationX = (w - vw) / 2f
            } else {
                view.translationX = 0f
            }
            val lp = view.layoutParams
            lp.width = vw
            lp.height = vh
            view.layoutParams = lp
        }
    }
}
