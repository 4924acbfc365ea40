package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.BannerItem

class BannerListVM(application: Application) : BasePagedViewModel<BannerItem>(application) {
    /**
     * pageIndex is never sent: the full type-2 banner list comes back in one request and is
     * reported as page 1.
     */
    override fun loadPage(pageIndex: Int) {
        val param = tc.l_2.a_2.c("/api/v1/BannerConfigure/Query")
        tc.o_2.e(param, "type", 2)
        val parser = androidx.fragment.app.a_2.e(BannerItem::class.java, List::class.java)
        androidx.activity.l_2.M(tc.i_2(param, parser), this).a(BannerListConsumer(this))
    }
}
