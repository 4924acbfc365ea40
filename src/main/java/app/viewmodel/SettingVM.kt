/*
 * Holds settings-screen state: two lazily built server queries exposed as LiveData, user settings
 * and interaction price plans with type 0, plus two grouped label maps that callers fill.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.js.chat.entity.LabelItem
import com.js.chat.entity.PricePlans
import com.js.chat.entity.ProfileStats
import kotlinx.coroutines.flow.catch
import androidx.lifecycle.asLiveData
import http.ResponseParser
import rxhttp.toFlow
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.param.RxHttp
import app.ext.logError

class SettingVM(application: Application) : BaseViewModel(application) {
    val userSettings by lazy {
        val param = RxHttp.postJson("/api/v1/userSettingUp/Query")
        val parser = ResponseParser.of<ProfileStats>(ProfileStats::class.java)
        // Errors are logged and the flow ends, so the LiveData keeps no value instead of crashing.
        CallAwait(param, parser).toFlow().catch { logError(it) }.asLiveData()
    }
    val interactConfig by lazy {
        val param = RxHttp.postJson("/api/v1/interactConfig/QueryinteractConfig")
        param.add("type", 0)
        val parser = ResponseParser.of<PricePlans>(PricePlans::class.java)
        CallAwait(param, parser).toFlow().catch { logError(it) }.asLiveData()
    }
    val groupedUsers = MutableLiveData<Map<String, List<LabelItem>>>()
    /**
     * LinkedHashMap keeps the id keys in insertion order.
     */
    val groupedUsersById = MutableLiveData<LinkedHashMap<Int, List<LabelItem>>>()
}
