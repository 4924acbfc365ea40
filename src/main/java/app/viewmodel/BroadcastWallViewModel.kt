/*
 * Fetches the broadcast wall configuration on each loadData call and exposes it through
 * broadcastMessages. The request is bound to this view model's lifecycle with lifeOnMain. Failures
 * go to the nested handler, so broadcastMessages keeps its previous value.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import http.ApiClient
import base.BaseViewModel
import com.js.chat.entity.BannerConfig
import io.reactivex.rxjava3.functions.Consumer
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import app.ext.logError

class BroadcastWallViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Holds the last BannerConfig that parsed successfully; it stays unset until the first request
     * succeeds.
     */
    val broadcastMessages = MutableLiveData<BannerConfig>()

    override fun loadData() {
        val call = ObservableCall(ApiClient.request("/api/v1/BroadcastWall/Query"), ResponseParser.of<BannerConfig>(BannerConfig::class.java))
        call.lifeOnMain(this).subscribe({
            broadcastMessages.postValue(it)
        }, BroadcastWallErrorHandler)
    }

    /**
     * Failures are only passed on to logError. No error state is recorded.
     */
    object BroadcastWallErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            logError(it)
        }
    }
}
