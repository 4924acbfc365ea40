/*
 * Binds MenuItem2 entries into MediaItemBinding rows with title, icon and name. A status of 1
 * hides titleView and shows subtitleView, and any other status does the reverse; both views are
 * set on every bind, so recycled rows stay consistent.
 */
package adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.MediaItemBinding
import com.js.chat.entity.MenuItem2
import com.js.ll.R

class SignAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.sign_adapter, data) {

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as MediaItemBinding
        item as MenuItem2
        holder.detailView.text = item.title
        holder.pictureView.setImage(item.icon)
        holder.titleView.text = item.name
        holder.titleView.isGone = item.status == 1
        holder.subtitleView.isVisible = item.status == 1
    }

}
