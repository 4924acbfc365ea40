/*
 * Stores a paged response's page count, then its items under the given list type, on any
 * BasePagedViewModel.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import base.BasePagedViewModel
import util.bytes.UserInfoResponse as ApiResponse

class PagedListConsumer(
    private val vm: BasePagedViewModel<*>,
    private val type: Int
) : Consumer<ApiResponse<*>> {
    override fun accept(t: ApiResponse<*>) {
        vm.totalPage = t.totalPage
        vm.setItems(type, t.list)
    }
}
