/*
 * Loads and edits a user profile. loadData starts the card, album and moment-preview requests
 * together, and each posts into its own LiveData. The album list comes from a separate query for
 * the signed-in user and from the card for anyone else; both paths end in updateAlbums. Edits,
 * voice uploads and label queries also feed these LiveData, and requestGuide caches
 * gender-filtered guide texts.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.js.chat.entity.AudioClip
import com.js.chat.entity.ContentItem
import com.js.chat.entity.ImageUrl
import com.js.chat.entity.LabelItem
import com.js.chat.entity.UserAlbumItem
import com.js.chat.entity.UserDetail
import com.js.chat.entity.UserSession
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import http.ApiClient
import network.put
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import kotlin.random.Random
import rxhttp.map
import rxhttp.tryAwait
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.toObservableResponse
import app.ext.logError

class UserCenterVm(app: Application) : BaseViewModel(app) {
    /**
     * 用于请求的用户id
     */
    var userId = UserSession.getId()
    /**
     * nextInt(100) gives 0 to 99, so paging starts at a random page from 1 to 100.
     */
    private var labelPageIndex = Random.nextInt(100) + 1
    val userCard: MutableLiveData<UserDetail> = MutableLiveData()
    val userBase: MutableLiveData<UserDetail.UserBase> = MutableLiveData()
    val albums = MutableLiveData<MutableList<UserAlbumItem>>()
    val voiceAlbum = MutableLiveData<UserAlbumItem>()
    val moments = MutableLiveData<List<ImageUrl>>()
    val primaryLabels = MutableLiveData<List<LabelItem>>()
    val secondaryLabels = MutableLiveData<List<LabelItem>>()
    val myLabel: MutableLiveData<List<LabelItem>> = MutableLiveData<List<LabelItem>>()
    val likeLabel: MutableLiveData<List<LabelItem>> = MutableLiveData<List<LabelItem>>()

    private fun updateAlbums(
        it: UserCenterVm,
        albumItems: List<UserAlbumItem>
    ) {
        val voiceAlbums = albumItems.filter { r -> r.isVoice }
        if (voiceAlbums.isNotEmpty()) {
            // One voice item is always picked; with two or more, the first is picked only while it
            // is checking, otherwise the second.
            it.voiceAlbum.postValue(voiceAlbums[if (voiceAlbums.size == 1 || voiceAlbums[0].isChecking) 0 else 1])
        }
        // Reuses the list already held by albums and refills it in place; null starts a new
        // ArrayList.
        val oldItems: MutableList<UserAlbumItem> = it.albums.value ?: ArrayList()
        oldItems.clear()
        oldItems.addAll(albumItems.filter { r -> !r.isVoice })
        // Below six photos a UserAlbumItem(-1) entry is appended, e.g. four photos post five
        // entries, six post six.
        if (oldItems.size < 6) {
            oldItems.add(UserAlbumItem(-1))
        }
        it.albums.postValue(oldItems)
    }

    /**
     * age is sent as birthday and emotion as emoState; every field goes into one edit request.
     */
    fun saveUserInfo(
        myname: String? = null,
        age: String? = null,
        height: Int? = null,
        professional: String? = null,
        datingDemand: String? = null,
        signature: String? = null,
        hometownExpand: String? = null,
        hometown: String? = null,
        weight: Int? = null,
        live: String? = null,
        emotion: String? = null,
        response: Consumer<String>? = null
    ) {
        ApiClient.request("/api/v1/UserInfo/UserEdit")
            .add("myname", myname)
            .add("birthday", age)
            .add("height", height)
            .add("signature", signature)
            .add("hometownExpand", hometownExpand)
            .add("hometown", hometown)
            .add("professional", professional)
            .add("datingDemand", datingDemand)
            .add("weight", weight)
            .add("live", live)
            .add("emoState", emotion)
            .toObservableResponse<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Pushes the changed name and signature to the shared session LiveData.
                myname?.let { UserSession.liveName.postValue(it) }
                signature?.let { UserSession.liveSign.postValue(it) }
            }
            .doOnNext(ProfileUpdateConsumer(response, age, this, height, hometownExpand, hometown, professional, signature,
                datingDemand, weight, live, null, emotion))
            .doOnError { logError(it) }
            .lifeOnMain(this)
            .subscribe({ }, { })
    }

    /** Uploads a recorded voice signature as a voice album (type 2), then reloads the albums. */
    fun refreshVoiceAlbum(clip: AudioClip) {
        // Success ignores the returned item and reruns loadData, requesting card, albums and
        // preview again.
        ApiClient.postMultipart("/api/v1/UserAlbum/AddImg")
            .add("type", 2)
            .add("duration", clip.sec)
            .addFile("file", clip.file)
            .toObservableResponse<UserAlbumItem>()
            .lifeOnMain(this)
            .subscribe({ loadData() }, ErrorReporter)
    }

    /**
     * The requests finish in any order; card and preview failures are only logged, keeping earlier
     * values.
     */
    override fun loadData() {
        ApiClient.request("/api/v1/UserInfo/QueryUserCardVm")
            .put("useridx", userId)
            .toObservableResponse<UserDetail>()
            .lifeOnMain(this)
            .subscribe({
                userCard.postValue(it)
                userBase.postValue(it.userBase)
                myLabel.postValue(it.myLabel)
                likeLabel.postValue(it.likeLabel)
                if (userId != UserSession.getId()) {
                    val album = it.userAlbum
                    updateAlbums(this, album)
                }
            }, ErrorReporter)
        if (userId == UserSession.getId()) {
            // A failure becomes an empty list, so updateAlbums still posts just the placeholder
            // entry.
            ApiClient.request("/api/v1/UserAlbum/Query")
                .toObservableResponse<List<UserAlbumItem>>()
                .onErrorReturnItem(ArrayList())
                .lifeOnMain(this)
                .subscribe { updateAlbums(this, it) }
        }
        ApiClient.get("https://proxy.example/GetMomentPreview")
            .put("useridx", userId)
            .toObservableResponse<List<ImageUrl>>()
            .lifeOnMain(this)
            .subscribe({
                moments.postValue(it)
            }, ErrorReporter)
    }

    fun loadLabels(type: Int, schedule: Boolean) {
        // the label group depends on the requested type and the user's gender
        val secondType = if (UserSession.isBoy().let { if (it) type != 1 else type == 1 }) 2 else 1
        val liveData = if (type == 1) primaryLabels else secondaryLabels
        // Returning early leaves labelPageIndex unchanged.
        if (!liveData.value.isNullOrEmpty() && !schedule) {
            return
        }
        ApiClient.request("/api/v1/UserLabelConfigure/Query")
            .put("type", 1)
            .put("secondType", secondType)
            .put("pageIndex", labelPageIndex++)
            .toObservableResponse<List<LabelItem>>()
            .life(this)
            .subscribe(ListSetter(liveData), ErrorLogger)
    }

    /**
     * Only logs the failure; used by loadData and refreshVoiceAlbum.
     */
    object ErrorReporter : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }
    }

    private fun getBigSpeechGuide() = ApiClient.request("/api/v1/SpeechTechnique/QueryConfig").put("type", 2)
        .toAwaitResponse<List<ContentItem>>()

    class ListSetter(private val live: MutableLiveData<List<LabelItem>>) : Consumer<List<LabelItem>> {
        override fun accept(t: List<LabelItem>) {
            live.postValue(t)
        }
    }

    object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }
    }

    /**
     * Stays null until a non-empty filtered result arrives, so empty or failed fetches retry on
     * the next call.
     */
    private var speechGuides: ArrayList<String>? = null
    /**
     * tryAwait yields null on failure; only items matching the session gender are kept, and only
     * their content strings are cached.
     */
    suspend fun requestGuide() = speechGuides ?: getBigSpeechGuide()
        .map { list -> list.filter { it.gender == UserSession.getGender() } }
        .tryAwait().let {
            if (!it.isNullOrEmpty()) {
                speechGuides = ArrayList<String>().apply {
                    for (item in it) {
                        add(item.content)
                    }
                }
            }
            speechGuides
        }
}
