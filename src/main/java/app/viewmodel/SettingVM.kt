package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.js.chat.entity.LabelItem
import com.js.chat.entity.PricePlans
import com.js.chat.entity.ProfileStats
import kotlinx.coroutines.flow.catch

/**
 * Settings holder: two lazily built request streams plus two label maps grouped by string key and
 * by int key.
 */
class SettingVM(application: Application) : BaseViewModel(application) {
    /**
     * Built on first access only; any error is passed to l_2.a0 inside catch instead of reaching
     * the collector.
     */
    val userSettings by lazy {
        val param = tc.l_2.a_2.c("/api/v1/userSettingUp/Query")
        val parser = androidx.appcompat.widget.s1.f(ProfileStats::class.java)
        androidx.activity.l_2.g(b2.b_2.B0(pc.b_2(param, parser)).catch { androidx.activity.l_2.a0(it) })
    }
    val interactConfig by lazy {
        val param = tc.l_2.a_2.c("/api/v1/interactConfig/QueryinteractConfig")
        // This request always asks for config type 0.
        tc.o_2.e(param, "type", 0)
        val parser = androidx.appcompat.widget.s1.f(PricePlans::class.java)
        androidx.activity.l_2.g(b2.b_2.B0(pc.b_2(param, parser)).catch { androidx.activity.l_2.a0(it) })
    }
    val groupedUsers = MutableLiveData<Map<String, List<LabelItem>>>()
    /**
     * LinkedHashMap keeps groups in insertion order, unlike the plain Map above.
     */
    val groupedUsersById = MutableLiveData<LinkedHashMap<Int, List<LabelItem>>>()
}
