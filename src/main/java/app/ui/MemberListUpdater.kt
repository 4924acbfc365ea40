/*
 * Receives a loaded list of profiles, stops the refresh spinner and clears recyclerView.loading.
 * It installs a PrettyAnchorAdapter on the first delivery, or asks the existing adapter to redraw.
 */
package app.ui

import adapter.PrettyAnchorAdapter
import app.databinding.ImageRowBinding
import com.js.chat.entity.UserProfile2

class MemberListUpdater(
    private val binding: ImageRowBinding,
    private val itemListener: PrettyAnchorFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val list = p1 as List<UserProfile2>
        binding.refreshLayout.isRefreshing = false
        binding.recyclerView.let { recyclerView ->
            recyclerView.loading = false
            val adapter = recyclerView.adapter
            if (adapter == null) {
                recyclerView.adapter = PrettyAnchorAdapter(list).apply {
                    itemClickListener = itemListener
                }
            } else {
                // Later deliveries reuse the adapter created on the first call and only trigger a
                // full rebind of it.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
