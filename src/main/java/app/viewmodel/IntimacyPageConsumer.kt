package app.viewmodel

import com.js.chat.entity.UserProfile2
import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse

/**
 * Hands a page of the intimacy list to its view model, under the page index that asked for it.
 */
class IntimacyPageConsumer(private val owner: IntimacyPagingVM, private val pageIndex: Int) :
    Consumer<UserInfoResponse<UserProfile2>> {
    override fun accept(it: UserInfoResponse<UserProfile2>) {
        owner.totalCount = it.totalCount
        owner.onLoadSuccess(pageIndex, it.list)
    }
}
