package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import j9.d_2
import java.util.concurrent.TimeUnit
import ui.NextItemScroller
import z8.g_2
import z8.i_2
import z8.m_2

class AuthScrollRecyclerView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    RecyclerView(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Handle of the pending delayed scroll, replaced on each schedule.
     */
    private var subscription: k9.b_2? = null

    init {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 当前显示的第一个Page
                val index = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // This is the last valid position; with no adapter, nothing is scheduled.
                val itemCount = adapter?.itemCount?.minus(1) ?: return
                if (newState == SCROLL_STATE_IDLE) {
                    // Reaching the last item jumps back to the first, so the auto-scroll loops.
                    if (index == itemCount) {
                        scrollToPosition(0)
                    }
                    // Every return to idle schedules again, so each programmatic scroll chains the
                    // next one.
                    scheduleAutoScroll(this@AuthScrollRecyclerView)
                }
            }
        })
    }


    // Touch input is ignored; the list only scrolls programmatically.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    companion object {

        // Disposes the pending auto-scroll and schedules a new one after 3 seconds.
        fun scheduleAutoScroll(
            v: AuthScrollRecyclerView,
        ) {
            i_2.a(v.subscription)
            v.subscription = g_2(d_2.j(3000, TimeUnit.MILLISECONDS), m_2(v, true), true)
                .a(NextItemScroller(v))
        }
    }

}
