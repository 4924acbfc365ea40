/*
 * Loads banners of type 2 through a JSON POST and hands the list to the paged base class.
 */
package app.viewmodel

import android.app.Application
import base.BasePagedViewModel
import com.js.chat.entity.BannerItem
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class BannerListVM(application: Application) : BasePagedViewModel<BannerItem>(application) {
    override fun loadPage(pageIndex: Int) {
        val param = RxHttp.postJson("/api/v1/BannerConfigure/Query")
        param.add("type", 2)
        val parser = ResponseParser.of<List<BannerItem>>(BannerItem::class.java, List::class.java)
        // Success and error both report page 1 regardless of pageIndex; lifeOnMain binds the
        // subscription to this view model and delivers on the main thread.
        ObservableCall(param, parser).lifeOnMain(this).subscribe(BannerListConsumer(this), { onLoadError(1, it) })
    }
}
