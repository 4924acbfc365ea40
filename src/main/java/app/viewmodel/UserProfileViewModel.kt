package app.viewmodel

import android.app.Application
import androidx.activity.l_2
import androidx.appcompat.widget.s1
import androidx.fragment.app.a_2
import androidx.lifecycle.MutableLiveData
import api.ApiCall
import api.ApiClient
import api.SimpleParams
import base.BasePagedViewModel
import com.js.chat.entity.AvatarPool
import com.js.chat.entity.ChoiceItem

class UserProfileViewModel(app: Application) : BasePagedViewModel<ChoiceItem>(app) {

    val nickname = MutableLiveData<String>()

    val defaultAvatar = MutableLiveData<AvatarPool>()

    /**
     * The page argument is ignored. Every call reloads the options as page 0 and also reloads the
     * default avatar pool.
     */
    override fun loadPage(page: Int) {

        val params1 = ApiClient.simpleRequest("/api/v1/userOptionConfig/Query")
        SimpleParams.add(params1, "type", 4)
        val call1 = ApiCall(params1, a_2.e(ChoiceItem::class.java, List::class.java))
        l_2.M(call1, this).subscribe(UserOptionsHandler(this))

        val call2 = ApiCall(ApiClient.simpleRequest("/api/v1/UserInfo/QueryDefaultAvatar"), s1.f(AvatarPool::class.java))
        l_2.M(call2, this).subscribe(DefaultAvatarHandler(this))
    }

    /**
     * No error consumer is given, so a failed request leaves nickname unchanged.
     */
    fun loadRandomNickname() {
        val call = ApiCall(ApiClient.request("/api/v1/UserInfo/QueryRandomNickname"), s1.f(String::class.java))
        l_2.M(call, this).subscribe({
            // Assigned through value, not postValue, so this callback must run on the main thread.
            nickname.value = it
        })
    }
}
