/*
 * List handler for the friends screen: each result stops the pull-to-refresh and load-more
 * indicators, then refreshes the recycler or creates its adapter with the owning fragment handling
 * clicks.
 */
package app.ui

import adapter.FriendListAdapter
import app.databinding.ListRefreshBinding
import com.js.chat.entity.UserProfile2

class FriendListUpdateAction(
    private val binding: ListRefreshBinding,
    private val owner: FriendsFragment
) : (List<UserProfile2>) -> Unit {

    override fun invoke(list: List<UserProfile2>) {
        binding.refreshLayout.isRefreshing = false
        binding.recyclerView.setLoading(false)
        // The binding shows the list when it has rows, else the empty layout.
        binding.setRefreshing(list.isNotEmpty())
        // Later calls do not pass on their list; the existing adapter only redraws the list it was
        // first built with.
        binding.recyclerView.adapter?.notifyDataSetChanged() ?: run {
            val adapter = FriendListAdapter(list).also {
                it.eventHandler = owner
                it.itemClickListener = owner
            }
            binding.recyclerView.adapter = adapter
        }
    }
}
