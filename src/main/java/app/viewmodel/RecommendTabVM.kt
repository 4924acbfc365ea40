/*
 * Loads the home tab list, mapping the server tabs through PrependTabFunction together with a
 * locally built Recommend tab of id 1, and holds an age range that defaults to 18 to 30.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import androidx.lifecycle.MutableLiveData
import com.js.ll.R
import com.js.chat.entity.AgeRange
import com.js.chat.entity.GiftTab
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class RecommendTabVM(application: Application) : BasePagedViewModel<GiftTab>(application) {
    val ageRange = MutableLiveData(AgeRange(18, 30))
    override fun loadPage(pageIndex: Int) {
        val tab = GiftTab(1, getApplication<Application>().getString(R.string.recommend))
        val param = RxHttp.postJson("/api/v1/Home/QueryHotRanTab")
        val parser = ResponseParser.of<List<GiftTab>>(GiftTab::class.java, List::class.java)
        // Mapping precedes lifeOnMain, so only the mapped list is delivered on the main thread to
        // HotRankListConsumer.
        ObservableCall(param, parser).map(PrependTabFunction(tab)).lifeOnMain(this)
            .subscribe(HotRankListConsumer(this, pageIndex), { onLoadError(pageIndex, it) })
    }
}
