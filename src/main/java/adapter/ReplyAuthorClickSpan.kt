/*
 * A clickable span on the replied-to author's name; when no replied-to comment was found, a tap
 * does nothing.
 */
package adapter

import android.view.View
import com.js.chat.entity.Moment.MomentComment
import app.databinding.ConsumeTextBinding
import app.fragment.openUserCenter

class ReplyAuthorClickSpan(val binding:ConsumeTextBinding, val comment:MomentComment?):CommentAdapter.LinkSpan() {
    override fun onClick(widget: View) {
        comment?.let {
            openUserCenter(binding.root.context, it.userIdx)
        }
    }
}
