package app.core

import app.ext.logError
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/** The users the signed-in user has blacklisted, and taking one off the list. */
object BlacklistApi {
    @JvmField
    val blacklistIds = HashSet<Long>()

    val blacklistedIds: HashSet<Long>
        get() = blacklistIds

    /** Takes [userId] off the blacklist on the server, then locally, then runs [onRemoved] on the main thread. */
    @JvmStatic
    fun remove(userId: Long, onRemoved: () -> Unit) {
        val request = RxHttp.postJson("/api/v1/UserBlacklist/Delete").add("touidx", userId)
        ObservableCall(request, ResponseParser.wrap<String>(String::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                blacklistIds.remove(userId)
                onRemoved()
            }, { logError(it) })
    }

    @JvmStatic
    fun removeFromBlacklist(userId: Long, callback: () -> Unit) = remove(userId, callback)
}
