/*
 * On error, resets the fragment's playing position to -1 and refreshes the item at the stored
 * position with code 113.
 */
package app.ui

class PermissionDeniedHandler(
    private val fragment: ConversationFragment,
    private val position: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.playingPosition = -1
        fragment.refreshItem(
            position,
            113
        )
    }
}
