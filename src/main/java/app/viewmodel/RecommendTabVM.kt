package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import androidx.lifecycle.MutableLiveData
import com.js.ll.R
import com.js.chat.entity.AgeRange
import com.js.chat.entity.GiftTab

class RecommendTabVM(application: Application) : BasePagedViewModel<GiftTab>(application) {
    /**
     * The age filter defaults to 18 to 30 until it is changed.
     */
    val ageRange = MutableLiveData(AgeRange(18, 30))
    override fun loadPage(pageIndex: Int) {
        // A new tab with id 1 and the recommend label is built on every load and fed into the
        // request chain.
        val tab = GiftTab(1, t1.o_2.a().getString(R.string.recommend))
        val param = tc.l_2.a_2.c("/api/v1/Home/QueryHotRanTab")
        val parser = androidx.fragment.app.a_2.e(GiftTab::class.java, List::class.java)
        // pageIndex is not sent to the server; it only tags the result for onLoadSuccess.
        androidx.activity.l_2.M(tc.i_2(param, parser).f(androidx.activity.l_2.Q(tab)), this)
            .a(HotRankListConsumer(this, pageIndex))
    }
}
