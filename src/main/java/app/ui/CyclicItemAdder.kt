/*
 * Each numeric tick appends one feed event, taken by cycling through the source list, and the
 * recycler view is then notified and scrolled to that position.
 */
package app.ui

import app.databinding.BaseDualListBinding
import com.js.chat.entity.FeedEvent

class CyclicItemAdder<T : Any>(
    private val original: List<FeedEvent>,
    private val target: MutableList<FeedEvent>,
    private val binding: BaseDualListBinding
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(it: T) {
        val i = (it as Number).toLong()
        // The tick wraps around the source, so with 3 events tick 4 adds original[1]. An empty
        // source throws ArithmeticException.
        val index = (i % original.size).toInt()
        target += original[index]
        // The insert position comes from the tick. It matches the new item only if target held
        // exactly i items beforehand.
        binding.secondRecyclerView.adapter?.notifyItemInserted(i.toInt())
        binding.secondRecyclerView.scrollToPosition(i.toInt())
    }
}
