/*
 * Pages through call records, sending the page index and asking for 20 per page, and routes each
 * result to VideoTalkPageHandler for that page. Errors go only to the shared
 * VideoTalkErrorHandler, which carries no page number.
 */
package app.viewmodel

import android.app.Application
import http.ApiClient
import base.BasePagedViewModel
import com.js.chat.entity.CallRecord
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class VideoTalkViewModel(app: Application) : BasePagedViewModel<CallRecord>(app) {
    override fun loadPage(page: Int) {
        val params = ApiClient.request("/api/v1/VideoTalk/Query")
        params.add("pageIndex", page)
        params.add("pageSize", 20)
        val call = ObservableCall(
            params,
            ResponseParser.of<UserInfoResponse<CallRecord>>(CallRecord::class.java, UserInfoResponse::class.java)
        )
        call.lifeOnMain(this).subscribe(VideoTalkPageHandler(this, page), VideoTalkErrorHandler)
    }
}
