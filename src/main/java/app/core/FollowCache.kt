package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The ids the signed-in user follows, as the profile's follow button and the contact lists read
 * them: loaded at login (UserFans/QueryFollow) and kept in step with each follow and unfollow.
 */
object FollowCache {
    @JvmField
    val followIds: MutableSet<Long> = java.util.Collections.synchronizedSet(HashSet())

    @JvmField
    val liveData = MutableLiveData<Set<Long>>(followIds)

    @JvmStatic
    fun isFollowed(userId: Long): Boolean = userId in followIds

    /** Follows ([type] 1) or stops following (2) [userId] here, once the server has done it. */
    @JvmStatic
    fun update(userId: Long, type: Int) {
        if (type == 1) followIds.add(userId) else followIds.remove(userId)
        liveData.postValue(followIds)
    }

    /** Replaces the set with the login's list. */
    @JvmStatic
    fun load(ids: Collection<Long>) {
        followIds.clear()
        followIds.addAll(ids)
        liveData.postValue(followIds)
    }
}
