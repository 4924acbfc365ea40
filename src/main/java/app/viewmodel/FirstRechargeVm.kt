package app.viewmodel

import android.app.Application
import androidx.lifecycle.asLiveData
import base.BaseViewModel
import com.js.chat.entity.FirstSale
import http.ApiClient
import kotlinx.coroutines.flow.catch
import rxhttp.wrapper.param.toFlowResponse

class FirstRechargeVm(app: Application) : BaseViewModel(app) {
    /**
     * Any request failure emits an offer with status 0, indistinguishable from no offer.
     */
    val firstRechargeFlow = ApiClient.get("/api/v1/PayList/ExistsFirstSale").toFlowResponse<FirstSale>()
        .catch { emit(FirstSale()) }.asLiveData()
}
