/*
 * A clickable span over a comment author's name that opens that commenter's user center, using the
 * binding root's context.
 */
package adapter

import android.view.View
import com.js.chat.entity.Moment.MomentComment
import app.databinding.ConsumeTextBinding
import app.fragment.openUserCenter

class AuthorClickSpan(val binding:ConsumeTextBinding, val comment:MomentComment):CommentAdapter.LinkSpan() {
    override fun onClick(widget: View) {
        openUserCenter(binding.root.context, comment.userIdx)
    }
}
