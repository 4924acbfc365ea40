/*
 * Fetches the blacklist one page at a time, twenty users per request. The parsed response goes to
 * BlacklistPageConsumer and any error goes to BlacklistErrorConsumer, each bound to the page
 * index.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserBrief
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * 黑名单列表
 */
class BlacklistViewModel(application: Application) : BasePagedViewModel<UserBrief>(application) {

    override fun loadPage(pageIndex: Int) {
        val request = RxHttp.postJson("/api/v1/UserBlacklist/QueryUser")
        request.add("pageSize", 20)
        request.add("pageIndex", pageIndex)
        val parser = ResponseParser.of<UserInfoResponse<UserBrief>>(UserBrief::class.java, UserInfoResponse::class.java)
        // lifeOnMain delivers both callbacks on the main thread and ends the subscription with
        // this view model, so the consumers can set LiveData directly.
        ObservableCall(request, parser).lifeOnMain(this)
            .subscribe(BlacklistPageConsumer(this, pageIndex), BlacklistErrorConsumer(this, pageIndex))
    }

}
