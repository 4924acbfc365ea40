/*
 * Binds each UserProfile row of a contact list into a VipProfileBinding, showing avatar, nickname,
 * VIP level, online badge and ID, plus a follow button whose label and selection come from
 * FollowCache. The followMode given at construction decides whether that button appears at all,
 * and taps on it are reported through the bt_follow click id registered in init.
 */
package adapter

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.core.FollowCache
import app.databinding.VipProfileBinding
import util.setNickname
import com.js.chat.entity.UserProfile
import com.js.ll.R

class ContactAdapter(val followMode: Int, data: List<Any>) :
    BindingAdapter<ViewDataBinding, Any>(R.layout.contact_adapter, data) {

    init {
        addClickViewIds(R.id.bt_follow)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        // Both casts throw if the binding or data item is of any other type, so the list must hold
        // only UserProfile entries.
        holder as VipProfileBinding
        item as UserProfile
        holder.avatarView.setImage(item.bigPic)
        holder.tvName.setNickname(item.anchorName, item.userIdx)
        // Followed users show the cancel label in the unselected state, and everyone else shows
        // add-favorite selected.
        val black = FollowCache.isFollowed(item.userIdx)
        holder.vipLayout.setLevel(item.vipLevel)
        holder.actionButton.apply {
            this.isSelected = !black
            setText(if (black) R.string.cancel else R.string.add_favorite)
            // A follow mode of 0 hides the follow button
            isVisible = followMode != 0
        }
        holder.badgeView.isVisible = item.isOnline
        holder.nameText.text = formatString(holder, R.string.id_x, item.userIdx)
    }

}
