/*
 * Binds visitor UserProfile rows: picture, nickname, VIP level, signature, online icons,
 * verification icons and a line with age, height and profession. isAccost chooses between the chat
 * icon with the "私聊" label and the accost icon with the "搭讪" label, and taps on bt_follow are
 * reported through the click id added in init.
 */
package adapter

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.VipUserBinding
import util.setNickname
import com.js.chat.entity.UserProfile
import com.js.ll.R

class VisitorAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.visitor_adapter, data) {

    init {
        addClickViewIds(R.id.bt_follow)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as VipUserBinding
        item as UserProfile
        holder.pictureView.setImage(item.bigPic)
        holder.tvName.run { setNickname(item.anchorName, item.userIdx) }
        holder.vipLevelLayout.setLevel(item.vipLevel)
        holder.imageView.setImageResource(if (item.isAccost) {
            R.drawable.chat_icon
        } else {
            R.drawable.accost_icon
        })
        // The label view is looked up by id on the root rather than through the binding.
        holder.root.findViewById<TextView>(R.id.tv_accost_word).text = if (item.isAccost) "私聊" else "搭讪"
        holder.iconView1.isVisible = item.isOnline
        holder.iconView2.isVisible = item.isOnline

        holder.signatureText.text = item.signature
        // realPerson and realName each show their icon only when equal to 1.
        holder.iconView4.isVisible = item.realPerson == 1
        holder.iconView3.isVisible = item.realName == 1
        // Age | height | profession
        val ageText = formatString(holder, R.string.x_years, item.age)
        val nameText = holder.nameText
        nameText.text = ageText
        nameText.append(" | ")
        nameText.append(formatString(holder, R.string.x_cm, item.height))
        // A null profession leaves only the age and height parts, with no trailing separator.
        item.professional?.let {
            nameText.append(" | $it")
        }
    }

}
