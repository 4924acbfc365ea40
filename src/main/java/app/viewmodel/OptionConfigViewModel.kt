/*
 * Fetches option lists by type and keeps each of the three accepted types in its own list for the
 * view model's lifetime. querySync is a suspend call that returns the cache when it is filled.
 * Otherwise it asks the server and logs failures instead of throwing them.
 */
package app.viewmodel

import android.app.Application
import base.BaseViewModel
import com.js.chat.entity.ChoiceItem
import http.ResponseParser
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.param.RxHttp
import androidx.lifecycle.MutableLiveData
import app.ext.logError

/**
 * 选项配置
 */
class OptionConfigViewModel(app: Application) : BaseViewModel(app) {

    val liveData = MutableLiveData<List<ChoiceItem>>()

    val cachedOptions = ArrayList<ChoiceItem>()
    val cachedTags = ArrayList<ChoiceItem>()
    val cachedExtras = ArrayList<ChoiceItem>()

    suspend fun querySync(type: Int): List<ChoiceItem> {
        // Only types 1, 5 and 7 are accepted; type 3, for example, throws IllegalArgumentException
        // before any request.
        val cache = when (type) {
            1 -> cachedOptions
            5 -> cachedTags
            7 -> cachedExtras
            else -> throw IllegalArgumentException("Illegal type = $type")
        }
        if (cache.isNotEmpty()) {
            return cache
        }
        val request = RxHttp.get("/api/v1/userOptionConfig/Query")
        request.add("type", type)
        val parser = ResponseParser.of<List<ChoiceItem>>(ChoiceItem::class.java, List::class.java)
        val list: List<ChoiceItem>? = CallAwait(request, parser).tryAwait(ErrorLogFunction)
        // A null or empty result leaves the cache empty, so the next call for that type asks the
        // server again. The caller receives the cache list itself.
        if (!list.isNullOrEmpty()) {
            cache.addAll(list)
        }
        return cache
    }

    /**
     * 记录请求错误
     */
    object ErrorLogFunction : Function1<Throwable, Unit> {
        override fun invoke(t: Throwable) {
            logError(t)
        }
    }

}
