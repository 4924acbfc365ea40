/*
 * Loads one page of applied entries for the paged base class. It maps the local status to the
 * server's value, posts a JSON query for 20 items, and hands the parsed result or the error to
 * consumers bound to that page index.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.DynamicPost
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * 已申请列表
 */
class ApplyLogViewModel(application: Application) : BasePagedViewModel<DynamicPost>(application) {

    /**
     * 状态，查询时转换为接口的状态值
     */
    var status = 0

    override fun loadPage(pageIndex: Int) {
        // Local and server values are swapped: status 0 sends 1, status 1 sends 0, and any other
        // value sends -1.
        val apiStatus = when (status){
            0 -> 1
            1 -> 0
            else -> -1
        }
        val request = RxHttp.postJson("/api/v1/InviteNewUser/QueryApplyLog")
        request.add("status", apiStatus)
        request.add("pageSize", 20)
        request.add("pageIndex", pageIndex)
        val parser = ResponseParser.of<UserInfoResponse<DynamicPost>>(DynamicPost::class.java, UserInfoResponse::class.java)
        ObservableCall(request, parser).lifeOnMain(this)
            .subscribe(PagedListConsumer(this, pageIndex), ApplyLogErrorConsumer(this, pageIndex))
    }

}
