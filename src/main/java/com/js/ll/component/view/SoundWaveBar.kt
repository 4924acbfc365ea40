/*
 * start runs an endless animator that sweeps the phase from 0 to 2π every 900 ms and redraws each
 * frame. stop cancels it, clears it and resets the phase. A non-null animator is the playing flag
 * that onDraw reads, so stop must null it to bring the bars back to rest.
 */
package com.js.ll.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.abs
import kotlin.math.sin

/** The voice sign's wave: still bars, that move while the voice plays between [start] and [stop]. */
class SoundWaveBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x6A, 0x3D) }
    private var phase = 0f
    private var animator: ValueAnimator? = null

    fun start() {
        // Calling start while already running does nothing.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = 900
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        phase = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animator once the view leaves the window.
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        // E.g. width 100 gives 20 px slots, and bar 0 fills the middle half, x 5 to 15.
        val slot = width / BARS.toFloat()
        for (i in 0 until BARS) {
            // Still bars stand at half height; playing ones rise and fall out of step.
            val level = if (animator == null) 0.5f else 0.2f + 0.8f * abs(sin(phase + i * 0.7f))
            // Playing levels lie between 0.2 and 1. Bars are centred: height 40 at level 0.5 runs
            // from y 10 to 30.
            val barHeight = height * level
            val left = i * slot + slot * 0.25f
            canvas.drawRect(left, (height - barHeight) / 2, left + slot * 0.5f, (height + barHeight) / 2, paint)
        }
    }

    private companion object {
        const val BARS = 5
    }
}
