package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.DynamicPost
import util.bytes.UserInfoResponse

/**
 * 已申请列表
 */
class ApplyLogViewModel(application: Application) : BasePagedViewModel<DynamicPost>(application) {

    /**
     * 状态，查询时转换为接口的状态值
     */
    var status = 0

    override fun loadPage(pageIndex: Int) {
        // The UI status is mapped to the API status: 0 becomes 1, 1 becomes 0, and anything else
        // becomes -1.
        val apiStatus = when (status){
            0 -> 1
            1 -> 0
            else -> -1
        }
        val request = tc.l_2.a_2.c("/api/v1/InviteNewUser/QueryApplyLog")
        tc.o_2.e(request, "status", apiStatus)
        // Page size is fixed at 20, while pageIndex comes from the caller.
        tc.o_2.e(request, "pageSize", 20)
        tc.o_2.e(request, "pageIndex", pageIndex)
        val parser = androidx.fragment.app.a_2.e(DynamicPost::class.java, UserInfoResponse::class.java)
        androidx.activity.l_2.M(tc.i_2(request, parser), this)
            .c(PagedListConsumer(this, pageIndex), ApplyLogErrorConsumer(this, pageIndex))
    }

}
