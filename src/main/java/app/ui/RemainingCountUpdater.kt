/*
 * Subtracts a fixed offset from each count, treating null as 0, then stores the result and
 * refreshes the owner's badge.
 */
package app.ui

class RemainingCountUpdater(
    private val offset: Int,
    private val owner: MainTabFragment
) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        // For example, a count of 3 with an offset of 5 gives -2, which is stored as 0.
        val value = (count ?: 0) - offset
        owner.unreadMissedCallCount = if (value < 0) {
            0
        } else {
            value
        }
        owner.updateUnreadBadge()
    }
}
