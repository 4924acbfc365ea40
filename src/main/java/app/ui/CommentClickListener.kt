/*
 * Handles a tap on a moment comment by opening the reply dialog with the moment id, the comment id
 * and the commenter's nickname. Comments whose userIdx equals the session id are ignored.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.adapter.ItemClickListener
import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession

class CommentClickListener(private val adapterHost: DynamicDetailFragment) :
    ItemClickListener<Moment.MomentComment> {
    override fun onItemClick(parent: ViewGroup, view: View, item: Moment.MomentComment, position: Int) {
        val comment = item
        // Users cannot reply to their own comments
        if (comment.userIdx != UserSession.id) {
            adapterHost.showReplyDialog(adapterHost.momentId, comment.id, comment.nickname)
        }
    }
}
