/*
 * Renders MomentItem entries as message rows: header picture, nickname, formatted date and title,
 * then a body that is either the text content, the moment's picture, or nothing. Taps on the head
 * image are reported through the iv_head click id added in init.
 */
package adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PictureTextBinding
import util.formatDate
import com.js.chat.entity.MomentItem
import com.js.ll.R

class DynamicMessageAdapter(data: List<Any>) :
    BindingAdapter<ViewDataBinding, Any>(R.layout.dynamic_message_adapter, data) {

    init {
        addClickViewIds(R.id.iv_head)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as PictureTextBinding
        val moment = item as MomentItem
        holder.rightPicture.setImage(moment.headPic)
        holder.priceText.text = moment.nickname
        holder.timeText.text = moment.date.formatDate()
        holder.titleText.text = moment.title

        // Text content takes precedence over the picture
        val noContent = moment.content.isNullOrBlank()
        // Every branch sets the visibility of both subtitleText and leftPicture, so a recycled row
        // never keeps the body view of the item it showed before; for example, an item with blank
        // content and a non-blank URL shows only the picture.
        holder.run {
            if (!noContent) {
                subtitleText.text = moment.content
                subtitleText.visibility = View.VISIBLE
                leftPicture.visibility = View.GONE
            } else if (!moment.url.isNullOrBlank()) {
                leftPicture.setImage(moment.url)
                subtitleText.visibility = View.GONE
                leftPicture.visibility = View.VISIBLE
            } else {
                subtitleText.visibility = View.GONE
                leftPicture.visibility = View.GONE
            }
        }
    }

}
