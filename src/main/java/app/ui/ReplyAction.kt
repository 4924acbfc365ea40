/*
 * Forwards a moment id, comment id and reply name to the owner's showReplyDialog.
 */
package app.ui

class ReplyAction(private val owner: MyDynamicFragment) : (Int, Int, String) -> Unit {
    override fun invoke(momentId: Int, commentId: Int, replyName: String) {
        owner.showReplyDialog(momentId, commentId, replyName)
    }
}
