/*
 * Error callback that casts the result to Throwable and reports it to UserFansVM for the bound
 * page.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class TotalPageErrorHandler<T : Any>(
    private val viewModel: UserFansVM,
    private val page: Int
) : Consumer<T> {
    override fun accept(result: T) {
        val err = result as Throwable
        viewModel.onPageError(page, err)
    }
}
