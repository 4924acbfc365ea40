/*
 * Forwards a position to the owner fragment's scrollToPosition.
 */
package app.ui

class ScrollToPositionAction(
    private val owner: MainTabFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val target = position
        owner.scrollToPosition(target)
    }
}
