package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserBrief
import util.bytes.UserInfoResponse

/**
 * 黑名单列表
 */
class BlacklistViewModel(application: Application) : BasePagedViewModel<UserBrief>(application) {

    /**
     * Requests 20 users per page. The success and failure consumers both keep pageIndex so they
     * report against the right page.
     */
    override fun loadPage(pageIndex: Int) {
        val request = tc.l_2.a_2.c("/api/v1/UserBlacklist/QueryUser")
        tc.o_2.e(request, "pageSize", 20)
        tc.o_2.e(request, "pageIndex", pageIndex)
        val parser = androidx.fragment.app.a_2.e(UserBrief::class.java, UserInfoResponse::class.java)
        androidx.activity.l_2.M(tc.i_2(request, parser), this)
            .c(BlacklistPageConsumer(this, pageIndex), BlacklistErrorConsumer(this, pageIndex))
    }

}
