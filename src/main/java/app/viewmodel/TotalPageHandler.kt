/*
 * Success callback that casts the response and copies its totalPage onto the view model through a
 * BasePagedViewModel<Any?> cast. It then passes the response's list to onPageLoaded for the bound
 * page.
 */
package app.viewmodel

import base.BasePagedViewModel
import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse

class TotalPageHandler<T : Any>(
    private val viewModel: UserFansVM,
    private val page: Int
) : Consumer<T> {
    override fun accept(result: T) {
        val data = result as UserInfoResponse<*>
        val pagedModel = viewModel as BasePagedViewModel<Any?>
        pagedModel.totalPage = data.totalPage
        pagedModel.onPageLoaded(page, data.list)
    }
}
