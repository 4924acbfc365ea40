package app.core

import app.ui.ErrorLogConsumer5
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

/**
 * The signed-in user's blacklist: the ids loaded at login (UserBlacklist/QueryUser) and kept in
 * step with adds and removes.
 */
object BlacklistApi {
    @JvmField
    val blacklistIds = HashSet<Long>()

    /** Takes [userId] off the blacklist; [onRemoved] runs once the server has done it. */
    @JvmStatic
    fun remove(userId: Long, onRemoved: () -> Unit) {
        RxHttp.postForm("/api/v1/UserBlacklist/Delete")
            .add("touidx", userId)
            .toObservable<String>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                blacklistIds.remove(userId)
                BlacklistCache.publish()
                onRemoved()
            }, ErrorLogConsumer5)
    }
}
