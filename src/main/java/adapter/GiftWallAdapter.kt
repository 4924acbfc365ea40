/*
 * Binds each GiftItem to a PhotoTextBinding row with its icon, name and received count.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PhotoTextBinding
import com.js.chat.entity.GiftItem
import com.js.ll.R

/** A profile's gift wall: each gift received, its icon, name and count. */
class GiftWallAdapter(data: List<GiftItem>) : BindingAdapter<ViewDataBinding, Any>(R.layout.gift_wall_adapter, data) {

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        // A row of another binding or item type throws on these casts.
        holder as PhotoTextBinding
        item as GiftItem
        holder.photo.setImage(item.icon)
        holder.titleText.text = item.name
        // The count is prefixed with x, so 3 gifts read "x3".
        holder.subtitleText.text = "x${item.giftNums}"
    }
}
