/*
 * Loads the user's moment interactions page by page, 20 per page, and passes results to
 * PageResultConsumer or PagedErrorConsumer bound to that page.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.MomentItem
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * 我的动态
 */
class MyMomentsViewModel(app: Application) : BasePagedViewModel<MomentItem>(app) {
    override fun loadPage(pageIndex: Int) {
        val request = RxHttp.postJson("https://proxy.app.example/MyMomentsInteract")
        // pageIndex and pageSize are sent as strings here, unlike the numeric fields in the other
        // paged requests.
        request.add("pageIndex", pageIndex.toString())
        request.add("pageSize", "20")
        val parser = ResponseParser.of<UserInfoResponse<MomentItem>>(MomentItem::class.java, UserInfoResponse::class.java)
        ObservableCall(request, parser).lifeOnMain(this)
            .subscribe(PageResultConsumer(this, pageIndex), PagedErrorConsumer(this, pageIndex))
    }
}
