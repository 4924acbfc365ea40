package adapter

import androidx.activity.l_2
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.UserCardBaseBinding
import com.js.chat.entity.UserCard
import com.js.ll.R

class VideoDiscountAdapter(data: List<Any>) :
    BindingAdapter(R.layout.video_discount_adapter, data) {

    /**
     * This is read only while binding, so items must be rebound after a change for the prices and
     * labels to update.
     */
    var freeMode = false

    init {
        addClickViewIds(R.id.tv_video)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as UserCardBaseBinding
        item as UserCard

        holder.nameText.text = item.myname
        holder.headView.setImage(item.smallpic)
        // The original price stays visible in free mode, next to the current price of 0.
        holder.originPriceText.text = formatString(holder, R.string.call_x_coin_minute, l_2.j(item.originalPrice))
        // In free mode the current price is shown as 0
        holder.priceText.text = formatString(holder, R.string.call_x_coin_minute,
            if (freeMode) 0 else l_2.j(item.price))
        holder.onlineStatusView.setStatus(item.onlineStatus)
        // hot_degree takes the degree and a literal percent sign as separate arguments.
        holder.hotDegreeText.text = formatString(holder, R.string.hot_degree, item.hotDegree, "%")
        holder.videoText.setText(if (freeMode) R.string.free else R.string.video)
    }

}
