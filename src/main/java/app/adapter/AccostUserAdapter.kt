package app.adapter

import app.databinding.ImagePictureBinding
import app.dialog.AccostDialog
import com.js.chat.entity.UserProfile2
import com.js.ll.R

/**
 * The users of "today's fate" (layout accost_adapter): each avatar with a check mark that
 * eventHandler toggles. A row shows checked while its user is in the dialog's selected ids, and
 * every user starts selected.
 */
class AccostUserAdapter(data: List<UserProfile2>) :
    BindingAdapter<ImagePictureBinding, UserProfile2>(R.layout.accost_adapter, data) {

    init {
        addClickViewIds(R.id.iv_check)
    }

    override fun convert(holder: ImagePictureBinding, item: UserProfile2, position: Int, payloads: List<Any>) {
        // picture is iv_head, imageView is iv_check.
        holder.picture.setImage(item.smallpic)
        holder.imageView.isSelected = (eventHandler as? AccostDialog)?.selectedUserIds?.contains(item.useridx) ?: true
    }
}
