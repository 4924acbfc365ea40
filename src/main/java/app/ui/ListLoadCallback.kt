/*
 * Shows a loaded list of call records, clearing the missed-call count first. The first non-null
 * list creates the adapter, with the fragment as its click listener. When an adapter already
 * exists, the new list is not passed to it; only notifyDataSetChanged is called. A null list with
 * no adapter leaves the view empty.
 */
package app.ui

import adapter.CallRecordAdapter
import app.databinding.ListRefreshBinding
import com.js.chat.entity.CallRecord
import com.js.chat.entity.UserSession

class ListLoadCallback(private val binding: ListRefreshBinding, private val viewModel: CallRecordFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as List<CallRecord>?
        UserSession.clearMissedCallCount()
        binding.setRefreshing(!it.isNullOrEmpty())
        val recyclerView = binding.recyclerView
        recyclerView.setLoading(false)
        // Both the list's loading state and the pull-to-refresh spinner are stopped before the
        // adapter is touched.
        binding.refreshLayout.isRefreshing = false
        val adapter = recyclerView.adapter
        if (adapter == null) {
            if (it == null) return
            val newAdapter = CallRecordAdapter(it!!)
            newAdapter.itemClickListener = viewModel
            recyclerView.adapter = newAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
