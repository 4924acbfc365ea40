package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The screens' view of the signed-in user's blacklist: the ids that [BlacklistApi] keeps, and a
 * LiveData that publishes the set whenever it changes.
 */
object BlacklistCache {
    val instance: BlacklistCache
        get() = this

    val blacklist: HashSet<Long>
        get() = BlacklistApi.blacklistIds

    /** Starts with the set itself, so an observer reads its current size at once. */
    val blacklistLiveData = MutableLiveData(blacklist)

    fun isBlacklisted(userIdx: Long): Boolean = userIdx in blacklist

    /** Hands the changed set to the observers. */
    fun publish() = blacklistLiveData.postValue(blacklist)
}
