package app.viewmodel

import util.bytes.UserInfoResponse
import io.reactivex.rxjava3.functions.Consumer

internal class PageInfoConsumer<T>(
    private val viewModel: PagedListVM,
    private val page: Int
) : Consumer<UserInfoResponse> {

    override fun accept(it: UserInfoResponse) {
        // Set before onPageLoaded, so anything that call reads sees the new total.
        viewModel.totalPage = it.totalPage
        viewModel.onPageLoaded(page, it.list)
    }
}
