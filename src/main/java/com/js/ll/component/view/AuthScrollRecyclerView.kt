/*
 * Shows a list that advances on its own. Each time scrolling settles, the list wraps to the start
 * if the last item is the first visible one. scheduleAutoScroll then waits 3 seconds and hands the
 * timer tick to NextItemScroller. subscription holds the pending timer, and rescheduling disposes
 * the old one first, so at most one timer is pending per view.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import ui.NextItemScroller
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.rxjava.rxlife.ViewScope

class AuthScrollRecyclerView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    RecyclerView(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var subscription: Disposable? = null

    init {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 当前显示的第一个Page
                val index = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Without an adapter the listener returns before scheduling anything. Example:
                // with 5 items the last index is 4, and a first visible position of 4 sends the
                // list back to 0.
                val itemCount = adapter?.itemCount?.minus(1) ?: return
                if (newState == SCROLL_STATE_IDLE) {
                    if (index == itemCount) {
                        scrollToPosition(0)
                    }
                    scheduleAutoScroll(this@AuthScrollRecyclerView)
                }
            }
        })
    }


    // Touch input is ignored; the list only scrolls programmatically.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false means this list never takes events away from its child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    companion object {

        // Disposes the pending auto-scroll and schedules a new one after 3 seconds.
        fun scheduleAutoScroll(
            v: AuthScrollRecyclerView,
        ) {
            RxLife.dispose(v.subscription)
            // The timer is wrapped in a ViewScope of the view, so the view's scope can end it as
            // well as the explicit dispose above.
            v.subscription = ObservableLife(Observable.timer(3000, TimeUnit.MILLISECONDS), ViewScope(v, true), true)
                .subscribe(NextItemScroller(v))
        }
    }

}
