/*
 * Binds feed events into scrolling broadcast rows with the same avatar, gift icon and HTML
 * sentence as the wall adapter, but with the scroll layout and scroll string resources and no
 * wrap-around position.
 */
package adapter

import android.text.Html
import app.adapter.BindingAdapter
import app.util.formatPrice
import com.js.ll.R
import com.js.chat.entity.FeedEvent
import app.databinding.GiftBaseBinding

/**
 * A null list is replaced by an empty one, so the adapter starts with no rows.
 */
class BroadcastWallScrollAdapter(broadcastList: ArrayList<FeedEvent>?) :
    BindingAdapter<GiftBaseBinding, FeedEvent>(
        R.layout.broadcast_wall_adapter2,
        broadcastList ?: arrayListOf()
    ) {

    override fun convert(holder: GiftBaseBinding, item: FeedEvent, position: Int, payloads: List<Any>): Unit = with(holder) {
        headView.setImage(item.smallpic)
        // Type 1 shows the formatted price and other types the escaped recipient name; names are
        // escaped because the text goes through Html.fromHtml.
        val descI = if (item.type == 1) {
            formatString(
                R.string.broadcast_wall_scroll_desc1,
                item.myname?.let { Html.escapeHtml(it) },
                item.verb,
                formatPrice(item.price),
                item.noun
            )
        } else {
            formatString(
                R.string.broadcast_wall_scroll_desc,
                item.myname?.let { Html.escapeHtml(it) },
                item.verb,
                item.tomyname?.let { Html.escapeHtml(it) },
                item.noun
            )
        }
        giftView.setImage(item.icon)
        contentText.text = Html.fromHtml(descI)
    }
}
