/*
 * Fetches one moment by id, copies the response's base URL onto every returned item, then
 * publishes the first item or an error code through LiveData.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.js.chat.entity.Moment
import com.rxjava.rxlife.lifeOnMain
import http.ApiClient
import network.put
import rxhttp.wrapper.param.toObservableResponse
import util.bytes.UserInfoResponse as ApiResponse

class MomentVm(app: Application) : BaseViewModel(app) {

    val momentLiveData = MutableLiveData<Moment>()
    val errorCode = MutableLiveData<Int>()

    fun viewMoment(momentId: Int) {
        ApiClient.get("https://proxy.example/ViewMoments").put("id", momentId)
            .toObservableResponse<ApiResponse<Moment>>()
            .lifeOnMain(this)
            .subscribe({ t ->
                t.list.forEach { it.setBaseUrl(t.baseUrl) }
                // With an empty list this index throws, and RxJava routes that to the error
                // callback below.
                momentLiveData.value = t.list[0]
            }, {
                // The error code and log message are produced from the same failure.
                errorCode.value = it.toErrorCode()
                logError("动态获取失败，请稍后再试～", it)
            })
    }
}
