/*
 * Shares a single LinearInterpolator instance for animations to reuse.
 */
package app.animation

import android.view.animation.LinearInterpolator

object Interpolators {

    val LINEAR_INTERPOLATOR = LinearInterpolator()
}
