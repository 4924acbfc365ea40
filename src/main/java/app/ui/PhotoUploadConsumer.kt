/*
 * Handles a finished photo upload by placing the returned item in the profile's album list,
 * notifying the recycler of that row, then showing a success toast.
 */
package app.ui

import app.databinding.ArticleBaseBinding
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.ll.component.fragment.EditProfileFragment
import com.js.chat.entity.UserAlbumItem

class PhotoUploadConsumer(
    private val fragment: EditProfileFragment,
    private val binding: ArticleBaseBinding
) : io.reactivex.rxjava3.functions.Consumer<UserAlbumItem> {

    override fun accept(t: UserAlbumItem) {
        val albums = fragment.profileViewModel.albums.value ?: mutableListOf()
        // lastIndex is floored at 0: an empty list gives 0 and three items give 2, so the new
        // photo goes before the last entry.
        val index = maxOf(albums.lastIndex, 0)
        // With six entries, the last slot is replaced instead of growing the list.
        if (index == 5) {
            albums[index] = t
            binding.recyclerView.adapter?.notifyItemChanged(index)
        } else {
            albums.add(index, t)
            binding.recyclerView.adapter?.notifyItemInserted(index)
        }
        ToastUtil.show(R.string.upload_success, false)
    }
}
