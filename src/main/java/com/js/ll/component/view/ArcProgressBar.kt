/*
 * Maps [progress], clamped to 0..max, onto the upper half circle. setProgress sets the value
 * directly or animates towards it, and onMeasure asks for a height of half the width plus the
 * stroke. onDraw draws the grey track, then the coloured sweep.
 */
package com.js.ll.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The behaviour score as an arc out of [max]: a grey track and the coloured part for [progress]. */
class ArcProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @JvmField
    var progress = 0f
    var max = 100
    /**
     * An 8 dp stroke in pixels.
     */
    private val stroke = resources.displayMetrics.density * 8
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = stroke
    }
    private val oval = RectF()

    /** Shows [value]; with [animate] the arc grows to it from its current value. */
    fun setProgress(value: Int, animate: Boolean) {
        if (!animate) {
            progress = value.toFloat()
            invalidate()
            return
        }
        // Starts from the current progress, wherever an earlier animation left it.
        ValueAnimator.ofFloat(progress, value.toFloat()).apply {
            duration = 800
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(width / 2 + stroke.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val half = stroke / 2
        // The circle's diameter, also limited by the height. E.g. width 400, height 216, stroke
        // 16: size 400, the oval runs from 8 to 392 on both axes, and the arc's outer edge ends at
        // y 200 + 8 = 208.
        val size = minOf(width.toFloat(), height * 2f - stroke)
        val left = (width - size) / 2
        oval.set(left + half, half, left + size - half, size - half)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 180f, 180f, false, paint)
        paint.color = Color.rgb(0xFF, 0x6A, 0x3D)
        // E.g. progress 75 of max 100 sweeps 135 degrees.
        canvas.drawArc(oval, 180f, 180f * progress.coerceIn(0f, max.toFloat()) / max, false, paint)
    }
}
