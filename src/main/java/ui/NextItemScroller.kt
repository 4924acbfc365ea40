package ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.js.ll.component.view.AuthScrollRecyclerView

import m9.b_2

class NextItemScroller<T>(private val recyclerView: AuthScrollRecyclerView) : b_2<T> {
    /**
     * The value is only cast to Number and is otherwise unused. A non-Number throws
     * ClassCastException.
     */
    override fun accept(v: T) {
        (v as Number).toLong()

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

        // If nothing is visible, findFirstVisibleItemPosition gives -1, so this scrolls to 0.
        recyclerView.smoothScrollToPosition(firstVisiblePosition + 1)
    }
}
