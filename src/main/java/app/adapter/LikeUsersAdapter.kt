/*
 * Fills each row of like_list_adapter with the liker's head picture and nickname.
 */
package app.adapter

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.js.chat.entity.Moment
import com.js.ll.R
import com.js.ll.component.view.PictureView

/** The users who liked a moment: head picture and nickname per row. */
class LikeUsersAdapter(data: List<Moment.MomentLikeUser>) :
    BindingAdapter<ViewDataBinding, Moment.MomentLikeUser>(R.layout.like_list_adapter, data) {

    override fun convert(holder: ViewDataBinding, item: Moment.MomentLikeUser, position: Int, payloads: List<Any>) {
        // The binding is untyped, so both views are found by id each time a row is bound.
        holder.root.findViewById<PictureView>(R.id.iv_head).setImage(item.headPic)
        holder.root.findViewById<TextView>(R.id.tv_nickname).text = item.nickname
    }
}
