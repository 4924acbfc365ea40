/*
 * Takes each emitted list of posts, updates the empty state and clears the load-more and refresh
 * indicators. The first call builds a BindRecordAdapter; later calls only notify the existing
 * adapter.
 */
package app.ui

import adapter.BindRecordAdapter
import com.js.chat.entity.DynamicPost
import app.databinding.EmptyRefreshListBaseBinding

class LoadMoreHandler(
    private val binding: EmptyRefreshListBaseBinding,
    private val listener: BindRecordListFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val t = p1 as List<Any?>?
        binding.setEmptyState(!t.isNullOrEmpty())
        val recyclerView = binding.listView
        recyclerView.loading = false
        binding.refreshLayout.isRefreshing = false
        if (recyclerView.adapter == null) {
            recyclerView.adapter = BindRecordAdapter(t as List<DynamicPost>).apply {
                eventHandler = listener
            }
        } else recyclerView.adapter!!.notifyDataSetChanged()
    }
}
