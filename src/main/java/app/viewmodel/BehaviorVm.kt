/*
 * Shows a behavior score summary and a paged list of remarks, with list results passing through
 * BehaviorListObserver and failures reported for list type 1.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.asLiveData
import base.BasePagedViewModel
import com.js.chat.entity.BehaviorScore
import com.js.chat.entity.UserRemark
import com.rxjava.rxlife.lifeOnMain
import http.ApiClient
import kotlinx.coroutines.flow.catch
import rxhttp.wrapper.param.toFlowResponse
import rxhttp.wrapper.param.toObservableResponse

class BehaviorVm(app: Application) : BasePagedViewModel<UserRemark>(app) {

    /**
     * The request starts once the LiveData has an active observer; on failure it logs the error
     * and emits nothing.
     */
    val liveBehaviorInfo = ApiClient.request("/api/v1/UserInterdictionDeductMarkLog/QueryDeductMarkLog")
        .toFlowResponse<BehaviorScore>().catch { logError(it) }.asLiveData()

    override fun loadPage(page: Int) {
        // The page argument is not sent with this request; results arrive on the main thread and
        // the subscription ends with this view model.
        ApiClient.request("/api/v1/UserInterdictionDeductMarkLog/QueryNewDeductMarkLog")
            .toObservableResponse<List<UserRemark>>()
            .lifeOnMain(this)
            .subscribe(BehaviorListObserver(this), { onLoadError(1, it) })
    }
}
