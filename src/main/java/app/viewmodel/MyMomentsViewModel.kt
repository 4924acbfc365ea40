package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.MomentItem
import util.bytes.UserInfoResponse

/**
 * 我的动态
 */
class MyMomentsViewModel(app: Application) : BasePagedViewModel<MomentItem>(app) {
    /**
     * Loads one page of 20 items. Results and errors are handled by consumers bound to this
     * pageIndex.
     */
    override fun loadPage(pageIndex: Int) {
        val request = tc.l_2.a_2.c("https://proxy.app.example/MyMomentsInteract")
        // Both paging values are sent as strings here.
        tc.o_2.e(request, "pageIndex", pageIndex.toString())
        tc.o_2.e(request, "pageSize", "20")
        val parser = androidx.fragment.app.a_2.e(MomentItem::class.java, UserInfoResponse::class.java)
        androidx.activity.l_2.M(tc.i_2(request, parser), this)
            .c(PageResultConsumer(this, pageIndex), PagedErrorConsumer(this, pageIndex))
    }
}
