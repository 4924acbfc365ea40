/*
 * Handles a successful moment page. It records the server's total page count, stamps each moment
 * with the response's base URL, and then hands the list to onPageLoaded.
 */
package app.viewmodel

import com.js.chat.entity.Moment
import util.bytes.UserInfoResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载下一页
 */
class MomentPageConsumer<T : Any>(
    private val viewModel: MomentViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as UserInfoResponse<Moment>
        viewModel.totalPage = o.totalPage
        val dataList = o.list
        for (moment in dataList) {
            //为每条动态设置baseUrl
            moment.setBaseUrl(o.baseUrl)
        }
        viewModel.onPageLoaded(pageIndex, o.list)
    }
}
