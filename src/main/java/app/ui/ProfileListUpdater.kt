/*
 * Reacts to an attachment list. If the recycler view already has an adapter, it is told that its
 * whole data set changed. Otherwise an AlbumListAdapter is created from the list, which must be
 * non-null here, with the fragment as its click listener.
 */
package app.ui

import app.databinding.ArticleBaseBinding
import adapter.AlbumListAdapter
import com.js.ll.component.fragment.EditProfileFragment
import com.js.chat.entity.Moment.MomentAttachment

class ProfileListUpdater(private val fragment: EditProfileFragment, private val binding: ArticleBaseBinding) : (List<MomentAttachment>?) -> Unit {
    override fun invoke(list: List<MomentAttachment>?) {
        binding.recyclerView.adapter?.apply {
            notifyDataSetChanged()
        } ?: binding.recyclerView.run {
            adapter = AlbumListAdapter(list!!).apply {
                itemClickListener = fragment
            }
        }
    }
}
