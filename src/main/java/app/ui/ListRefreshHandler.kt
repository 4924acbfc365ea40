/*
 * Takes a newly loaded list of moments and updates the refresh content views. It ends both loading
 * indicators, then creates the adapter on the first delivery or refreshes the existing one.
 */
package app.ui

import adapter.DynamicAdapter
import app.databinding.RefreshContentBinding
import com.js.chat.entity.Moment

// 刷新列表
class ListRefreshHandler(private val binding: RefreshContentBinding, private val owner: DynamicListFragment) :
    (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        binding.apply {
            refreshLayout.isRefreshing = false
            recyclerView.setLoading(false)
            // Passes true only when the list is non-empty.
            setRefreshing(list.isEmpty().not())
            val adapter = recyclerView.adapter
            // The first call wraps the passed list in a new adapter and wires the fragment in as
            // its handlers. Later calls ignore the passed list and only notify the existing
            // adapter, which keeps the list it was built with.
            if (adapter == null) {
                @Suppress("UNCHECKED_CAST")
                val collectAdapter = DynamicAdapter(list as List<Moment>)
                collectAdapter.apply {
                    eventHandler = owner
                    itemClickListener = owner
                    commentReplyListener = ReplyCallback(owner)
                    pointClickListener = ShowDeletePopup(owner, binding)
                }
                recyclerView.adapter = collectAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
