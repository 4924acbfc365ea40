/*
 * The first call builds an AccostVoiceAdapter from the list, with this fragment as both click
 * listener and event handler. A null list on that first call throws. Later calls ignore their
 * argument and only redraw the existing adapter.
 */
package app.ui

import adapter.AccostVoiceAdapter
import com.js.ll.component.fragment.AccostVoiceFragment
import app.databinding.RecyclerBinding2

class VoiceListHandler(
    private val fragment: AccostVoiceFragment,
    private val binding: RecyclerBinding2
) : (List<Any>?) -> Unit {
    override fun invoke(items: List<Any>?) {
        val adapter = binding.recyclerView.adapter
        if (adapter == null) {
            val newAdapter = AccostVoiceAdapter(items!!)
            newAdapter.itemClickListener = fragment
            newAdapter.eventHandler = fragment
            binding.recyclerView.adapter = newAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
