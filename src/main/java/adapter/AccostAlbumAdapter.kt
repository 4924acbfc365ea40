/*
 * Binds each MediaContent picture to its row, showing the content text as a mark only while the
 * status is 0.
 */
package adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PhotoTextBinding2
import com.js.chat.entity.MediaContent
import com.js.ll.R

/** The accost pictures: the picture, the under-review mark (status 0) and a delete button. */
class AccostAlbumAdapter(data: List<MediaContent>) : BindingAdapter<ViewDataBinding, Any>(R.layout.accost_album_adapter, data) {
    init {
        addClickViewIds(R.id.iv_close)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        // Both casts throw ClassCastException if the layout's binding or an item is of another
        // type.
        holder as PhotoTextBinding2
        item as MediaContent
        holder.avatar.setImage(item.content)
        holder.contentText.visibility = if (item.status == 0) View.VISIBLE else View.GONE
    }
}
