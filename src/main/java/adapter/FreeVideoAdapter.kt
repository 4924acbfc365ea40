/*
 * Shows each UserCard as a single picture by loading its smallpic into a PictureItemBinding2 row;
 * no click ids are registered here.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PictureItemBinding2
import com.js.chat.entity.UserCard
import com.js.ll.R

class FreeVideoAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.free_video_adapter, data) {

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as PictureItemBinding2
        item as UserCard
        holder.picture.setImage(item.smallpic)
    }

}
