/*
 * Handles a visitor page. For type 0 it zeroes the remote visitor count and stores the server's
 * total under a per-user key. It then records totalPage and passes the list on.
 */
package app.viewmodel

import app.launcher.SpUtils
import com.js.chat.entity.UserSession
import com.js.chat.entity.UserProfile as VisitorLog
import util.bytes.UserInfoResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * 接口请求成功
 */
class VisitorCountConsumer<T : Any>(
    private val viewModel: VisitorListViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as UserInfoResponse<VisitorLog>
        if (viewModel.type == 0) {
            //刷新远程来访者数量
            UserSession.liveRemoteVisitorCount.postValue(0)
            //记录最新来访者数量
            val key = "local_visitor_count_${UserSession.id}"
            SpUtils.put(o.totalCount, key)
        }
        viewModel.totalPage = o.totalPage
        viewModel.onPageLoaded(pageIndex, o.list)
    }
}
