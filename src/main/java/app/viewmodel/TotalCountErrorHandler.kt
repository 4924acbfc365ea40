/*
 * Error callback that casts the result to Throwable and reports it to UserSearchVM for the bound
 * page.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class TotalCountErrorHandler<T : Any>(
    private val viewModel: UserSearchVM,
    private val page: Int
) : Consumer<T> {
    override fun accept(t: T) {
        val err = t as Throwable
        viewModel.onPageError(page, err)
    }
}
