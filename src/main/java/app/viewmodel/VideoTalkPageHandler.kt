/*
 * Success callback for one call-record page. It casts the response, stores totalPage on
 * VideoTalkViewModel, then hands the list to onPageLoaded for the bound page.
 */
package app.viewmodel

import com.js.chat.entity.CallRecord
import io.reactivex.rxjava3.functions.Consumer
import util.bytes.UserInfoResponse

class VideoTalkPageHandler<T : Any>(
    private val viewModel: VideoTalkViewModel,
    private val page: Int
) : Consumer<T> {
    override fun accept(result: T) {
        val data = result as UserInfoResponse<CallRecord>
        viewModel.totalPage = data.totalPage
        viewModel.onPageLoaded(page, data.list)
    }
}
