/*
 * Loads today's fate list, a technique list and paged config techniques filtered by gender, and
 * publishes each through LiveData. loadData starts the fate request and the technique query
 * together. addTechnique prepends to the loaded list, and loadTechniqueConfig moves pageIndex
 * forward on every call. Every request is tied to this view model with lifeOnMain, and every
 * failure is only logged, so the LiveData values stay as they were.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import http.ApiClient
import app.ui.MultiCallback
import app.util2.ListUtils
import base.BaseViewModel
import com.js.chat.entity.ContentItem
import com.js.chat.entity.UserAccostList
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.random.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import app.ext.logError

class FateAndTechniqueViewModel(app: Application) : BaseViewModel(app) {

    val fate = MutableLiveData<UserAccostList>()

    /**
     * Set to a random pick on every successful technique query; a config page fills it only while
     * it is still null.
     */
    val technique = MutableLiveData<ContentItem>()

    val techniques = MutableLiveData<MutableList<ContentItem>>()

    /**
     * One list is reused, and each config page replaces its contents instead of appending, so it
     * holds only the latest page.
     */
    val configTechniques = MutableLiveData<MutableList<ContentItem>>()

    // Config texts are paged from a random start between 1 and 100
    var pageIndex = Random.nextInt(100) + 1

    @OptIn(ExperimentalStdlibApi::class)
    override fun loadData() {

        loadTodaysFate()

        val params = ApiClient.request("/api/v1/SpeechTechnique/Query")
        params.add("type", 1)
        params.add("fileType", 0)
        // typeOf keeps the generic argument, so the parser builds MutableList<ContentItem> and not
        // a raw list.
        val parser = ResponseParser.of<MutableList<ContentItem>>(typeOf<MutableList<ContentItem>>().javaType)
        val call1 = ObservableCall(params, parser)
        val callback = MultiCallback(this, 6)
        call1.doFinally(callback).lifeOnMain(this).subscribe({
            technique.value = ListUtils.pickOne(it)
            techniques.value = it
        }, { logError(it) })
    }

    fun addTechnique(text: String) {
        val params = ApiClient.bodyRequest("/api/v1/SpeechTechnique/Add")
        params.add("type", 1)
        params.add("fileType", 0)
        params.add("content", text)
        params.buildRequest()
        val call1 = ObservableCall(params, ResponseParser.of<ContentItem>(ContentItem::class.java))
        call1.lifeOnMain(this).subscribe({
            val list = techniques.value
            // If the list was never loaded, the new item is dropped; otherwise it goes to index 0
            // and the same list is reassigned so observers are notified.
            if (list != null) {
                list.add(0, it)
                techniques.value = list
            }
        }, AddTechniqueErrorHandler)
    }

    fun loadTodaysFate() {
        val call1 = ObservableCall(ApiClient.request("/api/v1/Home/QueryTodaysfate"), ResponseParser.of<UserAccostList>(UserAccostList::class.java))
        call1.lifeOnMain(this).subscribe({
            // Reuses the existing UserAccostList, creating a zero-count empty one on first load;
            // for example, a response with 3 items replaces all the old items with those 3.
            var value = fate.value
            if (value == null) {
                value = UserAccostList(0, ArrayList())
            }
            value.userAccostNum = it.userAccostNum
            value.list.clear()
            value.list.addAll(it.list)
            fate.value = value
        }, TodaysFateErrorHandler)
    }

    fun loadTechniqueConfig() {
        val params = ApiClient.request("/api/v1/SpeechTechnique/QueryConfig")
        // The post-increment sends the current index and then advances it, so a start of 42
        // requests page 42 now and 43 on the next call.
        params.add("pageIndex", pageIndex++)
        val call1 = ObservableCall(params, ResponseParser.of<List<ContentItem>>(ContentItem::class.java, List::class.java))
        // The filter runs before the subscriber, so a page with no entries for the user's gender
        // empties configTechniques.
        call1.map(GenderFilterFunction).lifeOnMain(this).subscribe({
            if (technique.value == null) {
                technique.value = ListUtils.pickOne(it)
            }
            val value = configTechniques.value ?: ArrayList()
            value.clear()
            value.addAll(it)
            configTechniques.value = value
        }, { logError(it) })
    }

    object TodaysFateErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            logError(it)
        }
    }

    object AddTechniqueErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            logError(it)
        }
    }

    // Keeps only the texts meant for the current user's gender
    object GenderFilterFunction : Function<List<ContentItem>, List<ContentItem>> {
        override fun apply(texts: List<ContentItem>): List<ContentItem> {
            return texts.filter {
                it.gender == UserSession.gender
            }
        }
    }
}
