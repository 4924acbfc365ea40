/*
 * Shows a phrase list: the count text gets the size minus one (-1 for an empty list). The first
 * call creates the adapter, wired to the fragment for clicks and events; later calls only notify
 * the existing adapter of a full change.
 */
package app.ui

import adapter.FrequentPhrasesAdapter
import app.databinding.DualListBaseBinding
import com.js.chat.entity.MediaMessage
import com.js.ll.component.fragment.FrequentPhrasesFragment

class FrequentPhrasesListAction(private val fragment: FrequentPhrasesFragment, private val binding: DualListBaseBinding) : (List<MediaMessage>) -> Unit {
    override fun invoke(list: List<MediaMessage>) {
        val i = list.size - 1
        with(fragment) { this@FrequentPhrasesListAction.binding.setCountText(i) }
        val recyclerView = binding.primaryList
        val adapter = recyclerView.adapter
        if (adapter == null) {
            var h = FrequentPhrasesAdapter(list)
            h.itemClickListener = fragment
            h.eventHandler = fragment
            recyclerView.adapter = h
        } else {
            adapter.notifyDataSetChanged()
        }
        return
    }
}
