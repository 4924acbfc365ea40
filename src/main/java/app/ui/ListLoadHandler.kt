/*
 * Handles each loaded page of a report list. It marks the binding's refreshing state with whether
 * the page has items, then stops both the load-more spinner and the pull-to-refresh spinner. The
 * first non-null list builds the adapter, and later calls only redraw it.
 */
package app.ui

import adapter.ReportListAdapter
import com.js.ll.component.view.LoadMoreRecyclerView
import app.databinding.RefreshLoadMoreBaseBinding
import com.js.chat.entity.TradeRecord

class ListLoadHandler(
    private val binding: RefreshLoadMoreBaseBinding,
    private val fragment: ReportListFragment
) : (List<Any>?) -> Unit {

    override fun invoke(items: List<Any>?) {
        val isNotEmpty = !items.isNullOrEmpty()
        binding.setRefreshing(isNotEmpty)
        val recyclerView: LoadMoreRecyclerView = binding.recyclerView
        recyclerView.setLoading(false)
        binding.refreshLayout.isRefreshing = false
        val currentAdapter = recyclerView.adapter
        // The adapter is built once, with the view model's reportType and this fragment as event
        // handler. A null list with no adapter leaves the view empty, because the safe call below
        // does nothing then.
        if (currentAdapter == null && items != null) {
            val vm = fragment.viewModel
            val listType = vm.reportType
            @Suppress("UNCHECKED_CAST")
            val adapter = ReportListAdapter(listType, items as List<TradeRecord>)
            adapter.eventHandler = fragment
            recyclerView.adapter = adapter
        } else {
            currentAdapter?.notifyDataSetChanged()
        }
    }
}
