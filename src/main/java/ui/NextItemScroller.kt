/*
 * An RxJava consumer that, on each emitted value, smoothly scrolls the list to the item after the
 * first visible one, advancing one item per emission.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.js.ll.component.view.AuthScrollRecyclerView

import io.reactivex.rxjava3.functions.Consumer

class NextItemScroller<T : Any>(private val recyclerView: AuthScrollRecyclerView) : Consumer<T> {
    override fun accept(v: T) {
        (v as Number).toLong()

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

        recyclerView.smoothScrollToPosition(firstVisiblePosition + 1)
    }
}
