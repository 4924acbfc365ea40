package app.ui

import android.view.View
import android.view.ViewGroup
import app.adapter.ItemClickListener
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.ImageUrl

class ImagePreviewClickListener(private val items: List<ImageUrl>, private val fragment: UserCenterFragment) : ItemClickListener<ImageUrl> {
    override fun onItemClick(parent: ViewGroup?, convertView: View, item: ImageUrl, index: Int) {
        // The whole list is converted in order, so index still points at the tapped item.
        val uris = items.mapTo(ArrayList()) { album.model.ImageItem(it.url) }
        a3.y.x(uris, index, 0).show(fragment.childFragmentManager, "")
    }
}
