/*
 * Spins the image as a loading indicator. startAnimation builds one rotation animator on its first
 * call and reuses it on every later call.
 */
package com.js.ll.component.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class LoadingImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    var animator: ObjectAnimator? = null

    fun startAnimation() {
        val animator: ObjectAnimator
        val existingAnimator = this.animator
        if (existingAnimator == null) {
            // Rotates from 0 to 360 degrees once per second at constant speed and repeats without
            // end.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).run {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                this
            }
            this.animator = animator
        } else {
            animator = existingAnimator
        }
        // Calls made while the image is spinning do nothing, so the rotation does not jump back to
        // zero.
        if (!animator.isRunning) {
            animator.start()
        }
    }


}
