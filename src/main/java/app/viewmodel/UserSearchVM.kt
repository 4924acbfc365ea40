/*
 * Searches users by searchKey, 20 per page, and reports each page's list or error to the base
 * paged handlers.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserProfile2
import http.ApiClient
import network.put
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class UserSearchVM(app: Application) : BasePagedViewModel<UserProfile2>(app) {
    
    var searchKey: String? = null

    override fun loadPage(page: Int) {
        // Read once into a local, so the blank check and the request use the same value.
        val keyword = searchKey
        // A null, empty or whitespace key sends no request and reports a null list as page 1,
        // whatever page was requested.
        if (keyword.isNullOrBlank()) {
            onPageLoaded(1, null)
            return
        }

        val request = ApiClient.create("/api/v1/UserInfo/Search")
                .put("pageIndex", page)
                .put("pageSize", 20)
                .put("searchKey", keyword)
        
        ObservableCall<UserInfoResponse<UserProfile2>>(
                request,
                ResponseParser.of<UserInfoResponse<UserProfile2>>(UserProfile2::class.java, UserInfoResponse::class.java)
        ).lifeOnMain(this)
                .subscribe({ total -> onPageLoaded(page, total.list) }, { throwable -> onPageError(page, throwable) })
    }
}
