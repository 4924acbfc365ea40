package app.viewmodel

import android.app.Application
import androidx.activity.l_2
import androidx.fragment.app.a_2
import api.ApiCall
import api.ApiClient
import api.ApiParams
import base.BasePagedViewModel
import com.js.chat.entity.CallRecord
import util.bytes.UserInfoResponse

class VideoTalkViewModel(app: Application) : BasePagedViewModel<CallRecord>(app) {
    /**
     * Pages of 20. Failures go only to VideoTalkErrorHandler, so this call never reaches
     * onPageError.
     */
    override fun loadPage(page: Int) {
        val params = ApiClient.request("/api/v1/VideoTalk/Query")
        ApiParams.add(params, "pageIndex", page)
        ApiParams.add(params, "pageSize", 20)
        val call = ApiCall(
            params,
            a_2.e(CallRecord::class.java, UserInfoResponse::class.java)
        )
        l_2.M(call, this).subscribe(VideoTalkPageHandler(this), VideoTalkErrorHandler)
    }
}
