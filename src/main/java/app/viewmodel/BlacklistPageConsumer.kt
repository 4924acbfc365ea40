/*
 * Unpacks a successful blacklist response and passes its user list to the view model for the page
 * that was requested.
 */
package app.viewmodel

import com.js.chat.entity.UserBrief
import util.bytes.UserInfoResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载黑名单成功
 */
class BlacklistPageConsumer<T : Any>(
    private val viewModel: BlacklistViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as UserInfoResponse<UserBrief>
        val dataList = o.list
        viewModel.onPageLoaded(pageIndex, dataList)
    }
}
