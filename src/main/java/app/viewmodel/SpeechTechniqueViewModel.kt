/*
 * Loads MediaContent technique entries as a BasePagedViewModel. Each result or error goes to
 * handlers tied to the requested page.
 */
package app.viewmodel

import android.app.Application
import http.ApiClient
import base.BasePagedViewModel
import com.js.chat.entity.MediaContent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class SpeechTechniqueViewModel(app: Application) : BasePagedViewModel<MediaContent>(app) {
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadPage(page: Int) {
        val params = ApiClient.request("/api/v1/SpeechTechnique/Query")
        params.add("type", 1)
        params.add("fileType", 1)
        val parser = ResponseParser.of<MutableList<MediaContent>>(typeOf<MutableList<MediaContent>>().javaType)
        // page is not added to the request; it only tells the handlers which page to report.
        val call = ObservableCall(params, parser)
        call.lifeOnMain(this).subscribe(PageListHandler(this, page), PageErrorHandler(this, page))
    }
}
