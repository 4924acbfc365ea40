/*
 * Handles taps on a moment's comment rows, either expanding a collapsed list or asking the
 * moment's DynamicAdapter to start a reply. Taps on the user's own comments do nothing.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession

class CommentItemClickListener(val dynamic : Moment, val adapter: DynamicAdapter) : ItemClickListener<Moment.MomentComment> {
    override fun onItemClick(parent: ViewGroup, itemView: View, item: Moment.MomentComment, position: Int) {
        val adapter1 = (parent as? RecyclerView)?.adapter as? CommentAdapter
        // position 9 is the "show more" entry of a collapsed list of more than ten comments
        if (adapter1 != null && !adapter1.expanded && position == 9 && adapter1.data.size > 10) {
            // Also stored on the moment, because DynamicAdapter builds a fresh CommentAdapter from
            // isExpandComment on every full bind. With exactly ten comments, index 9 is an
            // ordinary comment.
            dynamic.isExpandComment = true
            adapter1.expanded = true
            adapter1.notifyDataSetChanged()
        } else if (item.userIdx != UserSession.id) adapter.commentReplyListener?.invoke(dynamic.id, item.id, item.nickname)
    }
}
