/*
 * Opens a full-screen image browser when a picture in a user's album is tapped.
 */
package app.ui

import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import android.view.View
import android.view.ViewGroup
import app.adapter.ItemClickListener
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.ImageUrl

class ImagePreviewClickListener(private val items: List<ImageUrl>, private val fragment: UserCenterFragment) : ItemClickListener<Any> {
    override fun onItemClick(parent: ViewGroup, convertView: View, item: Any, index: Int) {
        // The clicked item itself is unused; every URL in the list is wrapped so the browser can
        // page through all of them, starting at the tapped index.
        val uris = items.mapTo(ArrayList()) { ImageItem(it.url) }
        PhotoBrowseDialog.newInstance(uris, index, 0).show(fragment.childFragmentManager, "")
    }
}
