/*
 * Binds feed events into broadcast wall rows, each showing an avatar, a gift icon and a sentence
 * built from a string resource and parsed as HTML. The reported count runs one past the data, and
 * getItem maps that position back, so the list can wrap to its start.
 */
package adapter

import android.text.Html
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.FeedEvent
import app.databinding.GiftBaseBinding
import app.util.formatPrice

class BroadcastWallAdapter2(data: List<FeedEvent>) : BindingAdapter<GiftBaseBinding, FeedEvent>(
    R.layout.broadcast_wall_adapter,
    data
) {

    // The extra last position shows the first item again
    override fun getItem(position: Int): FeedEvent {
        return super.getItem(if (position == data.size) 0 else position)
    }

    override fun convert(holder: GiftBaseBinding, item: FeedEvent, position: Int, payloads: List<Any>): Unit = with(holder) {
        headView.setImage(item.smallpic)
        // Nicknames are HTML-escaped because the finished string is parsed by Html.fromHtml below,
        // so markup in a name shows as plain text.
        val descI: String =
            if (item.type == 1) {
                formatString(
                    R.string.broadcast_wall_desc1,
                    item.myname?.let { Html.escapeHtml(it) },
                    item.verb,
                    formatPrice(item.price),
                    item.noun
                )
            } else {
                formatString(
                    R.string.broadcast_wall_desc,
                    item.myname?.let { Html.escapeHtml(it) },
                    item.verb,
                    item.tomyname?.let { Html.escapeHtml(it) },
                    item.noun
                )
            }
        giftView.setImage(item.icon)
        contentText.text = Html.fromHtml(descI)
    }

    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // An empty list stays at zero, so no wrap-around row appears without data; e.g. 3 events
        // give 4 positions, and position 3 binds event 0.
        return if (itemCount > 0) {
            itemCount + 1
        } else itemCount
    }
}
