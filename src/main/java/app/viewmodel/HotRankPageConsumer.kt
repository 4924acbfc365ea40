/*
 * Stores the server's totalCount on the view model before forwarding the page list, so totalCount
 * is current when onLoadSuccess runs.
 */
package app.viewmodel

import com.js.chat.entity.UserProfile2
import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse

class HotRankPageConsumer(private val owner: HotRankListVM, private val pageIndex: Int) :
    Consumer<UserInfoResponse<UserProfile2>> {
    override fun accept(it: UserInfoResponse<UserProfile2>) {
        owner.totalCount = it.totalCount
        owner.onLoadSuccess(pageIndex, it.list)
    }
}
