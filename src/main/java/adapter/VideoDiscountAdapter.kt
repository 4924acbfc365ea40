/*
 * Lists UserCard entries for discounted video calls, with name, avatar, online status, hot degree
 * and both the original and current per-minute prices. The mutable freeMode flag switches the
 * current price to 0 and the button label to free.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.util.formatPrice
import app.databinding.VideoPriceItemBinding
import com.js.chat.entity.UserCard
import com.js.ll.R

class VideoDiscountAdapter(data: List<Any>) :
    BindingAdapter<ViewDataBinding, Any>(R.layout.video_discount_adapter, data) {

    /**
     * A plain field with no setter logic, so changing it only affects rows bound after the change.
     */
    var freeMode = false

    init {
        addClickViewIds(R.id.tv_video)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as VideoPriceItemBinding
        item as UserCard

        holder.tvName.text = item.myname
        holder.ivHead.setImage(item.smallpic)
        holder.tvOriginPrice.text = formatString(holder, R.string.call_x_coin_minute, formatPrice(item.originalPrice))
        // In free mode the current price is shown as 0
        holder.tvPrice.text = formatString(holder, R.string.call_x_coin_minute,
            if (freeMode) 0 else formatPrice(item.price))
        holder.tvOnlineStatus.setStatus(item.onlineStatus)
        // The hot_degree string is filled with the hot degree and a literal "%" as its two
        // arguments.
        holder.tvHotDegree.text = formatString(holder, R.string.hot_degree, item.hotDegree, "%")
        holder.tvVideo.setText(if (freeMode) R.string.free else R.string.video)
    }

}
