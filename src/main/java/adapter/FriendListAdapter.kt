/*
 * Fills each friend row from a UserProfile2. Each flag icon shows only when its value is exactly
 * 1, and age and height are joined into one line.
 */
package adapter

import androidx.core.view.isVisible
import app.adapter.BindingAdapter
import app.databinding.MemberCardBinding
import app.util.formatNumber
import com.js.chat.entity.UserProfile2
import com.js.ll.R
import util.setNickname

/** The friends (intimacy) list: one row a friend, the chat icon as its child click. */
class FriendListAdapter(data: List<UserProfile2>) :
    BindingAdapter<MemberCardBinding, UserProfile2>(R.layout.friend_adapter, data) {

    init {
        addClickViewIds(R.id.iv_chat)
    }

    override fun convert(holder: MemberCardBinding, item: UserProfile2, position: Int, payloads: List<Any>) {
        holder.ivHead.setImage(item.smallpic)
        holder.tvName.setNickname(item.myname, item.useridx)
        holder.vipLevelLayout.setLevel(item.vipLevel)
        // Both online icons follow the same check, so any status other than 1, including 0 or an
        // unknown value, hides them together.
        holder.ivOnline.isVisible = item.onlineStatus == 1
        holder.ivOnline1.isVisible = item.onlineStatus == 1
        holder.ivRealPeople.isVisible = item.realPerson == 1
        holder.ivRealName.isVisible = item.realName == 1
        // The x_years text and the x_cm text are concatenated with " | " between them, age always
        // first.
        holder.tvBaseInfo.text = formatString(holder, R.string.x_years, item.age) + " | " +
            formatString(holder, R.string.x_cm, item.height)
        holder.tvIntimacy.text = formatString(holder, R.string.x_intimacy, formatNumber(item.intimate))
    }
}
