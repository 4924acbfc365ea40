package adapter

import android.widget.TextView
import androidx.core.view.isVisible
import app.adapter.BindingAdapter
import app.databinding.UserInfoBinding
import com.js.chat.entity.UserProfile2
import com.js.ll.R

/**
 * The user rows of the home lists and of search results (layout hot_anchor_adapter): avatar,
 * name, VIP level, badges, age | height | profession, signature, and the accost button, which
 * eventHandler receives. A payload redraws only the accost button.
 */
@Suppress("UNCHECKED_CAST")
class SearchResultAdapter(data: List<*>) :
    BindingAdapter<UserInfoBinding, Any>(R.layout.hot_anchor_adapter, data as List<Any>) {

    init {
        addClickViewIds(R.id.iv_accost)
    }

    override fun convert(holder: UserInfoBinding, item: Any, position: Int, payloads: List<Any>) {
        item as UserProfile2
        // iv_accost: users already accosted get the chat icon, and others get the accost icon.
        holder.backIcon.setImageResource(if (item.isAccost == 1) R.drawable.chat_icon else R.drawable.accost_icon)
        holder.root.findViewById<TextView>(R.id.tv_accost_word).text = if (item.isAccost == 1) "私聊" else "搭讪"
        if (payloads.isNotEmpty()) return
        holder.avatar.setImage(item.smallpic)
        // tv_name
        holder.ageText.text = item.myname
        holder.vipLayout.setLevel(item.vipLevel)
        // iv_online and iv_online1 show while the user is online (status 1).
        holder.badgeIcon.isVisible = item.onlineStatus == 1
        holder.vipIcon.isVisible = item.onlineStatus == 1
        // iv_real_people and iv_real_name show when their flag is 1.
        holder.verifyIcon.isVisible = item.realPerson == 1
        holder.genderIcon.isVisible = item.realName == 1
        // tv_base_info: age | height | profession; a null profession drops its segment.
        holder.nameText.text = formatString(holder, R.string.x_years, item.age)
        holder.nameText.append(" | ")
        holder.nameText.append(formatString(holder, R.string.x_cm, item.height))
        item.professional?.let { holder.nameText.append(" | $it") }
        // tv_signature
        holder.infoText.text = item.signature
    }
}
