/*
 * Applies a new list to the discount screen. It first stops the refresh spinner and clears the
 * load-more flag, then either builds the adapter or refreshes the existing one.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSearchListBinding
import com.js.chat.entity.UserSession
import com.js.ll.component.view.LoadMoreRecyclerView
import adapter.VideoDiscountAdapter

internal class FriendListUpdater(
    private val fragment: DiscountFragment,
    private val binding: BaseSearchListBinding
) : (List<Any?>) -> Unit {

    override fun invoke(it: List<Any?>) {
        val binding = binding
        binding.refreshLayout.isRefreshing = false
        val recyclerView: LoadMoreRecyclerView = binding.recyclerView
        recyclerView.loading = false

        val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        // The adapter is built only once, over the first list delivered, with the free-call flag
        // and the fragment as its click and event handler. Later calls only notify it and never
        // pass it the new list.
        if (adapter === null) {
            val listAdapter = VideoDiscountAdapter(it)
            listAdapter.freeMode = UserSession.haveFreeCallTimes()
            listAdapter.itemClickListener = fragment
            listAdapter.eventHandler = fragment
            recyclerView.adapter = listAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
