package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The signed-in user's blacklist as the screens read it: the same id set as [BlacklistApi.blacklistIds],
 * and a LiveData of that set (the Me tab's count, the profile's button), republished after the login's
 * load and when a failed query empties it.
 */
object BlacklistCache {
    @JvmStatic
    val instance: BlacklistCache get() = this

    @JvmStatic
    val blacklist: HashSet<Long> get() = BlacklistApi.blacklistIds

    @JvmField
    val blacklistLiveData = MutableLiveData<Set<Long>>(blacklist)

    @JvmStatic
    fun isBlacklisted(userId: Long): Boolean = userId in blacklist

    /** Republishes the set after it is reloaded. */
    @JvmStatic
    fun publish() = blacklistLiveData.postValue(blacklist)
}
