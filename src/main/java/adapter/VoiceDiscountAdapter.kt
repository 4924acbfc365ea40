/*
 * Lists UserCard entries for discounted voice calls, showing name, avatar, original and current
 * per-minute prices, online status, hot degree and a fixed voice label. Taps on the audio button
 * come through the tv_audio click id added in init.
 */
package adapter

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.util.formatPrice
import app.databinding.ProfileItemBinding
import com.js.chat.entity.UserCard
import com.js.ll.R

class VoiceDiscountAdapter(data: List<Any>) :
    BindingAdapter<ViewDataBinding, Any>(R.layout.voice_discount_adapter, data) {

    init {
        addClickViewIds(R.id.tv_audio)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as ProfileItemBinding
        item as UserCard
        holder.infoText.text = item.myname
        holder.avatar.setImage(item.smallpic)
        // signatureText and tagText hold the original and current prices, each formatted with
        // formatPrice and the same call_x_coin_minute string.
        holder.signatureText.text = formatString(holder, R.string.call_x_coin_minute, formatPrice(item.originalPrice))
        holder.tagText.text = formatString(holder, R.string.call_x_coin_minute, formatPrice(item.price))
        val onlineStatus = item.onlineStatus
        holder.onlineStatus.setStatus(onlineStatus)
        // The badge is shown only for online statuses 1 and 4
        holder.badgeIcon.isVisible = onlineStatus == 1 || onlineStatus == 4
        val text = formatString(holder, R.string.hot_degree, item.hotDegree, "%")
        holder.ageText.text = text
        // Every row carries the same voice label.
        holder.nameText.setText(R.string.voice)
    }

}
