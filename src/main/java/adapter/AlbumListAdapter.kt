/*
 * Binds album entries into photo cells. A placeholder entry shows a bundled add image, real
 * entries load their image URL, and three overlay views are shown or hidden from the entry's
 * flags.
 */
package adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.UserAlbumItem
import app.databinding.PhotoCheckItemBinding

class AlbumListAdapter(data : List<UserAlbumItem>) : BindingAdapter<ViewDataBinding, Any>(R.layout.album_list_adapter, data) {
    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as PhotoCheckItemBinding
        item as UserAlbumItem
        // albumId -1 marks the "add photo" placeholder
        if (item.albumId == -1) {
            binding.photo.setImage(R.drawable.add_photo)
        } else {
            binding.photo.setImage(item.imgUrl)
        }
        binding.headIcon.visibility = if (item.isHead) View.VISIBLE else View.GONE
        binding.self.visibility = if (item.isOneself) View.VISIBLE else View.GONE
        // The checking overlay stays hidden on the placeholder even if its flag is set, so only
        // real photos can show it.
        binding.checking.visibility = if (item.isChecking && item.albumId != -1) View.VISIBLE else View.GONE
    }
}
