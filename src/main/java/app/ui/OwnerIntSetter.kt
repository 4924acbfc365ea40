/*
 * Stores the unread follow count on the owner, with null treated as 0, then refreshes the badge.
 */
package app.ui

class OwnerIntSetter(
    private val owner: MainTabFragment,
) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        val safeCount = count ?: 0
        owner.unreadFollowCount = safeCount
        MainTabFragment.updateUnreadBadge(owner)
    }
}
