/*
 * Success callback that casts the response and, through a BasePagedViewModel<Any?> cast, sets
 * totalCount from it. It then passes the response's list to onPageLoaded for the bound page.
 */
package app.viewmodel

import base.BasePagedViewModel
import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse

class TotalCountHandler<T : Any>(
    private val viewModel: UserSearchVM,
    private val page: Int
) : Consumer<T> {
    override fun accept(result: T) {
        val data = result as UserInfoResponse<*>
        val pagedModel = viewModel as BasePagedViewModel<Any?>
        pagedModel.totalCount = data.totalCount
        pagedModel.onPageLoaded(page, data.list)
    }
}
