package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.UserProfile2
import util.bytes.UserInfoResponse

class IntimacyPagingVM(application: Application) : BasePagedViewModel<UserProfile2>(application) {
    override fun loadPage(pageIndex: Int) {
        val param = tc.l_2.a_2.c("/api/v1/UserFans/QueryIntimacy")
        // Page size is fixed at 20 items.
        tc.o_2.e(param, "pageSize", 20)
        tc.o_2.e(param, "pageIndex", pageIndex)
        val parser = androidx.fragment.app.a_2.e(UserProfile2::class.java, UserInfoResponse::class.java)
        // Both consumers get the same pageIndex, so a result is reported for the page that asked
        // for it.
        androidx.activity.l_2.M(tc.i_2(param, parser), this).c(
            IntimacyPageConsumer(this, pageIndex),
            IntimacyErrorConsumer(this, pageIndex)
        )
    }
}
