/*
 * Hands a failed intimacy page load to IntimacyPagingVM.onLoadError with the page index the
 * request used.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class IntimacyErrorConsumer(
    private val owner: IntimacyPagingVM,
    private val pageIndex: Int
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        owner.onLoadError(pageIndex, it)
    }
}
