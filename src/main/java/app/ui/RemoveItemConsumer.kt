/*
 * After a successful delete, removes the media item at the captured position and animates its
 * removal. The emitted value is ignored.
 */
package app.ui

import app.databinding.RecyclerBinding
import com.js.ll.component.fragment.AccostAlbumFragment
import com.js.chat.entity.MediaContent
import io.reactivex.rxjava3.functions.Consumer

class RemoveItemConsumer<T : Any>(private val items: MutableList<MediaContent>, private val position: Int, private val fragment: AccostAlbumFragment) : Consumer<T> {
    override fun accept(t: T) {
        // The list and adapter are updated with the same position so the two stay in step.
        items.removeAt(position)
        (fragment.binding as RecyclerBinding).recyclerView.adapter?.notifyItemRemoved(position)
    }
}
