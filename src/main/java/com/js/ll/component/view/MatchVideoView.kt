/*
 * Measures the video view so it keeps its fixed shape while filling the laid-out area. It compares
 * the screen's height-to-width ratio with the video's to pick which side to stretch, then shifts
 * the view by half of any overflow beyond the screen.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView
import app.util.ScreenUtils

class MatchVideoView(context: Context, attrs: AttributeSet?) :
    VideoView(context, attrs, 0) {

    // Height to width ratio of the video
    private val ratio = 1.7786666f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = ScreenUtils.screenWidth()
        val screenHeight = ScreenUtils.screenHeight()
        val lw = View.getDefaultSize(0, widthMeasureSpec)
        val lh = View.getDefaultSize(0, heightMeasureSpec)
        var vw = lw
        var vh = lh
        val ratio = ratio
        val screenRatio = screenHeight * 1f / screenWidth
        // Example: a 1080 × 2400 screen has ratio 2.22. With a 2400 px tall area this gives vw =
        // 1349, so translationX is (1080 − 1349) / 2 = −134.5.
        if (screenRatio > ratio) {
            vw = (lh / ratio).toInt()
        } else {
            // Example: a 1080 × 1800 screen has ratio 1.67, so vh = 1920 and translationY is (1800
            // − 1920) / 2 = −60.
            vh = (lw * ratio).toInt()
        }
        // Translation is set when a side overflows and reset to zero otherwise.
        if (vw > screenWidth) {
            translationX = (screenWidth - vw) / 2f
        } else {
            translationX = 0f
        }
        if (vh > screenHeight) {
            translationY = (screenHeight - vh) / 2f
        } else {
            translationY = 0f
        }
        setMeasuredDimension(vw, vh)
    }
}
