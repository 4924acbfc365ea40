/*
 * Handles a paged user response. It stores the response's totalPage on the view model first, then
 * passes the list to onPageLoaded for that page.
 */
package app.viewmodel

import util.bytes.UserInfoResponse
import io.reactivex.rxjava3.functions.Consumer
import base.BasePagedViewModel

internal class PageInfoConsumer<T>(
    private val viewModel: BasePagedViewModel<T>,
    private val page: Int
) : Consumer<UserInfoResponse<T>> {

    override fun accept(it: UserInfoResponse<T>) {
        viewModel.totalPage = it.totalPage
        viewModel.onPageLoaded(page, it.list)
    }
}
