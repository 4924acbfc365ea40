/*
 * Rotates one-line notices upward through a one-row window using two stacked text views. Callers
 * fill remarkQueue and call startScroll. getSpan turns each queued remark into text and caches it,
 * and the animator's listeners swap which view is on top after every pass. At the end of each pass
 * the active view is refilled and moved back below, so the two views alternate. Once the queue is
 * empty, the cached texts repeat in order.
 */
package com.js.ll.component.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.js.chat.entity.UserRemark
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ui.ScrollTextUpdateListener
import app.util.dp
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.ViewScope

class ScrollTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val remarkQueue = LinkedList<UserRemark>()
    private val spans = ArrayList<Spannable>()
    val itemHeight = 36f.dp
    private val firstView: TextView
    private val secondView: TextView
    /**
     * Round-robin position into spans, used only when the queue is empty. Example: with three
     * cached texts, calls yield spans[0], spans[1], spans[2], then spans[0] again.
     */
    private var spanIndex = 0
    private var scrollAnimator: ValueAnimator? = null

    private fun getSpan(): Spannable? {
        // A polled remark is built from its user id, remark and mark, shown once fresh, and then
        // kept in the cache, so it appears again in later rounds.
        val r = remarkQueue.poll()
        if (r == null) {
            return if (spans.isNotEmpty()) {
                spans[spanIndex++ % spans.size]
            } else {
                null
            }
        }
        val cache =
            SpannableStringBuilder("用户${r.useridx}因${r.remarks}被扣行为分${r.mark}")
        this.spans.add(cache)
        return cache
    }

    fun startScroll() {
        // Needs two texts, one per view. With fewer it returns, and another call is needed after
        // more remarks arrive. A set scrollAnimator also returns, so one view builds at most one
        // animator.
        if (remarkQueue.size + spans.size < 2) {
            return
        }
        if (scrollAnimator != null) {
            return
        }
        firstView.text = getSpan()
        secondView.text = getSpan()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 800
        // The one-second start delay also applies to every restart from onAnimationEnd.
        animator.startDelay = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()
        val activeHolder = Ref.ObjectRef<TextView>()
        val otherHolder = Ref.ObjectRef<TextView>()
        animator.addUpdateListener(ScrollTextUpdateListener(this, activeHolder, otherHolder))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                activeHolder.element?.text = getSpan()
                // The view that just scrolled out gets the next text and is parked one row below,
                // ready to enter on the next pass.
                activeHolder.element?.translationY = itemHeight.toFloat()
                // Restarts the animation after one second, checking each second until the view is visible
                ObservableLife(
                    Observable.interval(1000, TimeUnit.MILLISECONDS).filter { isVisible }.take(1),
                    ViewScope(this@ScrollTextView, false),
                    true
                ).subscribe {
                    animator.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            // The view with the smaller translationY is the one currently shown, so it becomes the
            // active view and the other one is the view entering.
            override fun onAnimationStart(animator: Animator) {
                val activeView =
                    if (firstView.translationY < secondView.translationY) firstView else secondView
                activeHolder.element = activeView
                otherHolder.element =
                    if (activeHolder.element === firstView) secondView else firstView
            }
        })
        scrollAnimator = animator
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling does not clear scrollAnimator, so later startScroll calls return early.
        scrollAnimator?.cancel()
    }

    init {
        firstView = TextView(context).apply {
            textSize = 13f
            setTextColor(-1)
            gravity = Gravity.CENTER
            setMaxLines(1)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight).apply {
                gravity = Gravity.CENTER
            }
            this@ScrollTextView.addView(this)
        }
        secondView = TextView(context).apply {
            textSize = 13f
            setTextColor(-1)
            gravity = Gravity.CENTER
            setMaxLines(1)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight).apply {
                gravity = Gravity.CENTER
            }
            // The second view starts one row below the first and enters on the first pass.
            translationY = itemHeight.toFloat()
            this@ScrollTextView.addView(this)
        }
    }
}
