package app.viewmodel

import android.app.Application
import androidx.activity.l_2
import api.ApiCall
import api.ApiClient
import api.ApiParams
import api.parse.ParserFactory
import base.BasePagedViewModel
import com.js.chat.entity.MediaContent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SpeechTechniqueViewModel(app: Application) : BasePagedViewModel<MediaContent>(app) {
    /**
     * typeOf with javaType needs this opt-in. It keeps the MediaContent element type for the
     * parser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadPage(page: Int) {
        val params = ApiClient.request("/api/v1/SpeechTechnique/Query")
        ApiParams.add(params, "type", 1)
        ApiParams.add(params, "fileType", 1)
        val parser = ParserFactory.of(typeOf<MutableList<MediaContent>>().javaType)
        // A failed request yields an empty list
        val call = ApiCall(params, parser).withDefault(ArrayList<MediaContent>())
        // No pageIndex is sent, so page only tags the result and error handlers.
        l_2.M(call, this).subscribe(PageListHandler(this, page), PageErrorHandler(this, page))
    }
}
