/*
 * Forwards a request error to the view model's error handler for its list type.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class PagedErrorConsumer(private val vm: MyMomentsViewModel, private val listType: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        vm.onError(listType, t)
    }
}
