package app.viewmodel

import android.app.Application
import androidx.lifecycle.asLiveData
import base.BaseViewModel
import http.ApiClient
import kotlinx.coroutines.flow.catch
import rxhttp.wrapper.param.toFlowResponse

class FirstRechargeVm(app: Application) : BaseViewModel(app) {
    /**
     * Any request failure emits false, indistinguishable from a false answer.
     */
    val firstRechargeFlow = ApiClient.get("/api/v1/PayList/ExistsFirstSale").toFlowResponse<Boolean>()
        .catch { emit(false) }.asLiveData()
}
