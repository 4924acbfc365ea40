/*
 * Shows a user's image wall: a non-empty list reveals the section, the first call builds an
 * adapter whose clicks open a preview of that list, and later calls only refresh it.
 */
package app.ui

import adapter.DynamicWallAdapter
import android.view.View
import app.databinding.ProfileDetailBinding
import com.js.chat.entity.ImageUrl
import com.js.ll.component.fragment.UserCenterFragment

class UserListUpdateAction(
    private val fragment: UserCenterFragment,
    private val binding: ProfileDetailBinding
) : (List<ImageUrl>?) -> Unit {

    override fun invoke(list: List<ImageUrl>?) {
        if (!list.isNullOrEmpty()) {
            // An empty or null list never hides the section again.
            binding.constraintFirst.visibility = View.VISIBLE
        }
        val adapter = binding.recyclerFirst.adapter
        if (adapter == null) {
            // The first call needs a non-null list, because list!! throws on null.
            val ad = DynamicWallAdapter(list!!)
            ad.itemClickListener = ImagePreviewClickListener(list, fragment)
            binding.recyclerFirst.adapter = ad
        } else {
            // Later lists are not passed on; this only redraws the list given first.
            adapter.notifyDataSetChanged()
        }
    }
}
