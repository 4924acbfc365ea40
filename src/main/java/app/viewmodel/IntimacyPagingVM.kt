/*
 * Pages the intimacy user list, 20 per request, sending only page size and index, with results
 * parsed as UserInfoResponse of UserProfile2.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserProfile2
import util.bytes.UserInfoResponse
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class IntimacyPagingVM(application: Application) : BasePagedViewModel<UserProfile2>(application) {
    override fun loadPage(pageIndex: Int) {
        val param = RxHttp.postJson("/api/v1/UserFans/QueryIntimacy")
        param.add("pageSize", 20)
        param.add("pageIndex", pageIndex)
        val parser = ResponseParser.of<UserInfoResponse<UserProfile2>>(UserProfile2::class.java, UserInfoResponse::class.java)
        // Success goes through PageInfoConsumer and errors through IntimacyErrorConsumer, each
        // built with this pageIndex so results land on the requested page.
        ObservableCall(param, parser).lifeOnMain(this).subscribe(
            PageInfoConsumer(this, pageIndex),
            IntimacyErrorConsumer(this, pageIndex)
        )
    }
}
