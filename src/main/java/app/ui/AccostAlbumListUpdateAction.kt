/*
 * Callable list handler that refreshes the album recycler, building its adapter on the first call
 * and making the fragment the adapter's event and click handler.
 */
package app.ui

import adapter.AccostAlbumAdapter
import app.databinding.RecyclerBinding
import com.js.chat.entity.MediaContent as AccostAlbumItem
import com.js.ll.component.fragment.AccostAlbumFragment

class AccostAlbumListUpdateAction(
    private val binding: RecyclerBinding,
    private val fragment: AccostAlbumFragment
) : (List<AccostAlbumItem>) -> Unit {

    override fun invoke(list: List<AccostAlbumItem>) {
        // Later calls do not pass on their list; they only redraw the list given on the first
        // call.
        binding.recyclerView.adapter?.notifyDataSetChanged() ?: run {
            val ad = AccostAlbumAdapter(list)
            ad.eventHandler = fragment
            ad.itemClickListener = fragment
            binding.recyclerView.adapter = ad
        }
    }
}
