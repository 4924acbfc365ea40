/*
 * Loads 20 profiles per page from one of three fan endpoints, chosen by type. It passes the list,
 * or the error, to the base paged handlers for that page.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserProfile
import http.ApiClient
import network.put
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class UserFansVM(application: Application) : BasePagedViewModel<UserProfile>(application) {
    /**
     * 0 selects mutual and 1 selects follow; any other value selects fans. loadPage reads this
     * value on each call.
     */
    var type: Int = 0
    override fun loadPage(page: Int) {
        val url = when (type) {
            0 -> "/api/v1/UserFans/QueryMutual"
            1 -> "/api/v1/UserFans/QueryFollow"
            else -> "/api/v1/UserFans/QueryFans"
        }
        val request = ApiClient.create(url).put("pageSize", 20)
            .put("pageIndex", page)
        ObservableCall<UserInfoResponse<UserProfile>>(
            request,
            ResponseParser.of<UserInfoResponse<UserProfile>>(UserProfile::class.java, UserInfoResponse::class.java)
        ).lifeOnMain(this).subscribe(
            { result -> onPageLoaded(page, result.list) },
            { throwable -> onPageError(page, throwable) })
    }
}
