/*
 * Handles a loaded list for the voice discount screen. It stops both the refresh and the loading
 * indicators, then builds the adapter on the first load or refreshes the existing one.
 */
package app.ui

import app.databinding.FragmentSearchBaseBinding
import adapter.VoiceDiscountAdapter

class ListLoadedHandler(
    private val listener: VoiceDiscountFragment,
    private val binding: FragmentSearchBaseBinding
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST") val dataList = p1 as List<Any>
        binding.refreshLayout.isRefreshing = false
        binding.listView.setLoading(false)
        val adapter = binding.listView.adapter
        // On the first load the adapter wraps this list, with the fragment as click and event
        // handler. Later loads do not pass the new list on and only call notifyDataSetChanged.
        if (adapter == null) {
            binding.listView.adapter = VoiceDiscountAdapter(dataList).also {
                it.itemClickListener = listener
                it.eventHandler = listener
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
