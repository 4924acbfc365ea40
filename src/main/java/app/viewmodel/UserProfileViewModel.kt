/*
 * Loads profile setup data: option choices as the single page of a BasePagedViewModel, the default
 * avatar pool, and, on request, a random nickname. loadPage fires the options and avatar requests
 * independently, so either can succeed without the other. An options failure goes to onLoadError
 * with page 0, while an avatar failure is only logged.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import http.ApiClient
import base.BasePagedViewModel
import com.js.chat.entity.AvatarPool
import com.js.chat.entity.ChoiceItem
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class UserProfileViewModel(app: Application) : BasePagedViewModel<ChoiceItem>(app) {

    val nickname = MutableLiveData<String>()

    val defaultAvatar = MutableLiveData<AvatarPool>()

    /** The dating tags the new-user form offers: the texts of the loaded options. */
    val tagOptions: LiveData<List<String>> = listLiveData.map { list -> list.map { it.options } }

    /**
     * The page argument is not used; options are always delivered as page 0.
     */
    override fun loadPage(page: Int) {

        val params1 = ApiClient.simpleRequest("/api/v1/userOptionConfig/Query")
        params1.add("type", 4)
        val call1 = ObservableCall(params1, ResponseParser.of<List<ChoiceItem>>(ChoiceItem::class.java, List::class.java))
        call1.lifeOnMain(this).subscribe(UserOptionsHandler(this), { onLoadError(0, it) })

        val call2 = ObservableCall(ApiClient.simpleRequest("/api/v1/UserInfo/QueryDefaultAvatar"), ResponseParser.of<AvatarPool>(AvatarPool::class.java))
        call2.lifeOnMain(this).subscribe(DefaultAvatarHandler(this), { logError(it) })
    }

    /**
     * A failed request is only logged, so nickname stays unchanged.
     */
    fun loadRandomNickname() {
        val call = ObservableCall(ApiClient.request("/api/v1/UserInfo/QueryRandomNickname"), ResponseParser.of<String>(String::class.java))
        call.lifeOnMain(this).subscribe({
            nickname.value = it
        }, { logError(it) })
    }
}
