/*
 * Reports a failed hot-rank page load back to its view model with the page index captured at
 * subscribe time.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class HotRankErrorConsumer(private val owner: HotRankListVM, private val pageIndex: Int) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        owner.onLoadError(pageIndex, it)
    }
}
