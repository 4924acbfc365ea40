/*
 * A clickable span on a top-level comment's author name that opens that commenter's user center
 * from the binding root's context.
 */
package adapter

import android.view.View
import com.js.chat.entity.Moment.MomentComment
import app.databinding.ConsumeTextBinding
import app.fragment.openUserCenter

class CommentAuthorClickSpan(val binding:ConsumeTextBinding, val comment:MomentComment):CommentAdapter.LinkSpan() {
    override fun onClick(widget: View) {
        openUserCenter(binding.root.context, comment.userIdx)
    }
}
