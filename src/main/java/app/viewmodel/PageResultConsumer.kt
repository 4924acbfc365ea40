/*
 * Copies a paged response's total page count and items into MyMomentsViewModel under its fixed
 * list type.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse as ApiResponse

class PageResultConsumer(
    private val vm: MyMomentsViewModel,
    private val listType: Int
) : Consumer<ApiResponse<*>> {
    override fun accept(t: ApiResponse<*>) {
        vm.totalPage = t.totalPage
        vm.setItems(listType, t.list)
    }
}
