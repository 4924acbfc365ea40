/*
 * Voice-message text view that shows a duration and widens with it. It also starts and stops any
 * AnimationDrawable set as a compound drawable. The animated drawables are collected on first use
 * and cached until the view detaches.
 */
package com.js.ll.component.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.min
import app.util.DpUtil

class VoiceDurationView : AppCompatTextView {

    private val stepWidth = DpUtil.dpToPx(5f)
    private val baseWidth = DpUtil.dpToPx(75f)
    private val maxWidth = DpUtil.dpToPx(90f)

    private var animationDrawables: ArrayList<AnimationDrawable>? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Starts every AnimationDrawable among the compound drawables; if there are none, nothing
     * happens.
     */
    fun startAnimation() {
        if (animationDrawables == null) {
            animationDrawables = compoundDrawables.mapNotNull {
                if (it is AnimationDrawable) {
                    it
                } else
                    null
            } as ArrayList<AnimationDrawable>
        }
        animationDrawables?.forEach {
            it.start()
        }
    }

    fun stopAnimation() {
        // Same lazy collection as startAnimation, so stopping works even if starting was never
        // called.
        if (animationDrawables == null) {
            animationDrawables = compoundDrawables.mapNotNull {
                if (it is AnimationDrawable) {
                    it
                } else
                    null
            } as ArrayList<AnimationDrawable>
        }
        animationDrawables?.forEach {
            it.stop()
            // Resets to the first frame so the stopped icon looks idle.
            it.selectDrawable(0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the cache so the drawables are collected again after reattachment.
        animationDrawables = null
    }

    fun setDuration(duration: Int) {
        text = "${duration}\""
        // Durations of 5 or less use 75dp; longer ones add 5dp per second, capped at 180dp, e.g.
        // 10 gives 100dp and 26 reaches the cap.
        val width = if (duration > 5) {
            min((duration - 5) * stepWidth + baseWidth, maxWidth * 2)
        } else
            baseWidth
        // Layout params must already exist, for example after inflation, or this cast fails;
        // reassigning them triggers a relayout.
        val params = layoutParams as ViewGroup.LayoutParams
        params.width = width
        layoutParams = params
    }
}
