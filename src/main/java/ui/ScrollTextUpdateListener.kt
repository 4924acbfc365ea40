/*
 * On each animation frame, moves the upper text view out and the lower one in by the animated
 * fraction of the item height.
 */
package ui

import android.animation.ValueAnimator
import android.widget.TextView

import com.js.ll.component.view.ScrollTextView

import kotlin.jvm.internal.Ref

class ScrollTextUpdateListener(private val scrollTextView: ScrollTextView, val upView: Ref.ObjectRef<*>, val downView: Ref.ObjectRef<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scrollDistance = scrollTextView.itemHeight
        // A fraction of 0.5 with an item height of 40 gives 20, placing the upper view at -20 and
        // the lower view at 20.
        val value = animation.animatedValue as Float * scrollDistance
        val upTextView = upView.element as TextView?
        upTextView?.translationY = -value
        val downTextView = downView.element as TextView?
        downTextView?.translationY = scrollDistance - value
    }
}
