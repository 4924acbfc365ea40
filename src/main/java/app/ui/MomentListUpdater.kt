package app.ui

import adapter.DynamicMessageAdapter
import app.databinding.LoadMoreRefreshBaseBinding

/**
 * Shows each page of moment notifications: ends both loading indicators, shows the list when it has
 * rows (else the empty layout), builds the list on the first result (rows open the moment, avatars the user) and only redraws it afterwards.
 */
class MomentListUpdater(
    private val binding: LoadMoreRefreshBaseBinding,
    private val fragment: DynamicMessageFragment,
) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        binding.listView.loading = false
        binding.refreshLayout.isRefreshing = false
        binding.setRefreshEnabled(!list.isNullOrEmpty())
        val recyclerView = binding.listView
        if (recyclerView.adapter == null) {
            recyclerView.adapter = DynamicMessageAdapter(list.orEmpty()).apply {
                itemClickListener = fragment
                eventHandler = fragment
            }
        } else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
