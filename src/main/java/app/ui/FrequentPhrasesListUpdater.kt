/*
 * The first list builds a FrequentPhrasesRecommendAdapter whose taps send the phrase, and installs
 * it on secondaryList.
 */
package app.ui

import adapter.FrequentPhrasesRecommendAdapter
import app.databinding.DualListBaseBinding
import com.js.chat.entity.ContentItem
import com.js.ll.component.fragment.FrequentPhrasesFragment

class FrequentPhrasesListUpdater(
    private val fragment: FrequentPhrasesFragment,
    private val binding: DualListBaseBinding
) : (List<ContentItem>) -> Unit {
    override fun invoke(items: List<ContentItem>) {
        val adapter = binding.secondaryList.adapter
        if (adapter == null) {
            val adapter = FrequentPhrasesRecommendAdapter(items)
            adapter.itemClickListener = FrequentPhraseClickListener(fragment)
            binding.secondaryList.setAdapter(adapter)
        } else {
            // Later lists are not handed to the adapter; it only redraws the items it already
            // holds.
            adapter.notifyDataSetChanged()
        }
    }
}
