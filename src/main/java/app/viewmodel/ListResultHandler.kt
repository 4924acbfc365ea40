/*
 * Success callback that casts the result to a list and hands it to the view model's onPageLoaded
 * for the bound page.
 */
package app.viewmodel

import base.BasePagedViewModel
import io.reactivex.rxjava3.functions.Consumer

class ListResultHandler<T : Any>(
    private val viewModel: AccostVoiceVM,
    private val page: Int
) : Consumer<T> {
    override fun accept(result: T) {
        val data = result as List<*>
        val pagedModel = viewModel as BasePagedViewModel<Any?>
        pagedModel.onPageLoaded(page, data)
    }
}
