/*
 * Stores an unread moment count, with null read as 0, and refreshes the badge.
 */
package app.ui

class PageIndexLambda(private val owner: MainTabFragment) : (Int?) -> Unit {
    override fun invoke(n: Int?) {
        owner.unreadMomentCount = n ?: 0
        owner.updateUnreadBadge()
    }
}
