/*
 * Forwards a reply request from a comment row to the fragment's reply dialog.
 */
package app.ui

class ReplyCallback(private val fragment: DynamicListFragment) : (Int, Int, String) -> Unit {
    override fun invoke(reviewId: Int, taUserId: Int, replyName: String) {
        fragment.showReplyDialog(reviewId, taUserId, replyName)
    }
}
