/*
 * Pages through a user list from one of two endpoints chosen by type, asking for 20 per page.
 * Results and errors go to consumers bound to the requested page.
 */
package app.viewmodel

import android.app.Application
import http.ApiClient
import base.BasePagedViewModel
import com.js.chat.entity.UserProfile
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class VisitorListViewModel(application: Application) : BasePagedViewModel<UserProfile>(application) {

    /**
     * 0 queries the visitor endpoint and any other value queries the visit endpoint; it is read on
     * each loadPage, so set it before loading.
     */
    var type = 0

    override fun loadPage(page: Int) {
        val url = if (type == 0) {
            "/api/v1/myVisitor/QueryMyVisitor"
        } else {
            "/api/v1/myVisitor/QueryMyVisit"
        }
        val params = ApiClient.request(url)
        params.add("pageSize", 20)
        params.add("pageIndex", page)
        val call = ObservableCall(
            params,
            ResponseParser.of<UserInfoResponse<UserProfile>>(UserProfile::class.java, UserInfoResponse::class.java)
        )
        call.lifeOnMain(this).subscribe(VisitorCountConsumer(this, page), VisitorErrorConsumer(this, page))
    }
}
