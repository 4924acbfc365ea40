/*
 * Shows the picked photos together with placeholder entries: an Int item is drawn as an image
 * resource with the delete icon hidden, and an ImageItem is drawn from its path with the delete
 * icon shown, whose taps come through the iv_delete click id.
 */
package adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.AvatarBinding
import com.js.ll.R
import album.model.ImageItem

class SelectPhotoAdapter(data: ArrayList<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.select_photo_adapter, data) {

    init {
        addClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as AvatarBinding
        // An Int item is a placeholder image resource, which cannot be deleted
        val isImage = item is Int
        val photoView = holder.photoView
        val iconView = holder.iconView
        if (isImage) {
            iconView.visibility = View.GONE
            photoView.setImage(item as Int)
        } else if (item is ImageItem) {
            iconView.visibility = View.VISIBLE
            // The edited path is used when present; otherwise the original path is loaded.
            photoView.setImage(item.editedPath ?: item.path)
        }
    }

}
