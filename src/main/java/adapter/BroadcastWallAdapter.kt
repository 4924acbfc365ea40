/*
 * Binds feed events into wall rows. A picture and an icon are loaded from the event, and a
 * one-sentence description is built from a format string chosen by type, then rendered from HTML
 * into the text view.
 */
package adapter

import android.text.Html
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.FeedEvent
import app.databinding.PhotoPictureBinding
import app.util.formatPrice

class BroadcastWallAdapter(data: List<FeedEvent>)
    : BindingAdapter<ViewDataBinding, Any>(R.layout.broadcast_wall_adapter1, data) {
    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as PhotoPictureBinding
        item as FeedEvent
        binding.pictureView.setImage(item.smallpic)
        // Type 1 formats the price with formatPrice; other types name a second user
        // instead. Names are escaped, but verb and noun are inserted unescaped.
        val message = if (item.type == 1)
            binding.getString(R.string.broadcast_wall_fixed_desc1, htmlText(item.myname), item.verb, formatPrice(item.price), item.noun)
        else
            binding.getString(R.string.broadcast_wall_fixed_desc, htmlText(item.myname), item.verb, htmlText(item.tomyname), item.noun)
        binding.photoView.setImage(item.icon)
        binding.textView.text = Html.fromHtml(message)
    }

    /**
     * Escapes HTML special characters so a name containing tags or ampersands shows literally
     * after Html.fromHtml. A null value passes through as null.
     */
    private fun htmlText(value: String?): String? = value?.let { TextUtils.htmlEncode(it) }
}
