/*
 * Fills a grid of ImageUrl items by loading each URL into the single picture view of a
 * PictureBinding row.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PictureBinding
import com.js.chat.entity.ImageUrl
import com.js.ll.R

class DynamicWallAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.dynamic_wall_adapter, data) {

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        // The casts fail for any other binding or item type.
        holder as PictureBinding
        item as ImageUrl
        holder.pictureView.setImage(item.url)
    }

}
