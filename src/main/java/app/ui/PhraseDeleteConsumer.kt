/*
 * Removes the phrase at the stored position, updates the count text and tells the list adapter
 * that one item was removed.
 */
package app.ui

import app.databinding.DualListBaseBinding
import com.js.ll.component.fragment.FrequentPhrasesFragment
import com.js.chat.entity.MediaMessage
import io.reactivex.rxjava3.functions.Consumer

class PhraseDeleteConsumer(
    private val phrases: MutableList<MediaMessage>,
    private val position: Int,
    private val fragment: FrequentPhrasesFragment
) : Consumer<String> {
    override fun accept(it: String) {
        // Position must still be valid when the reply arrives, or removeAt throws
        // IndexOutOfBoundsException.
        phrases.removeAt(position)
        with(fragment) { (binding as DualListBaseBinding).setCountText(phrases.size - 1) }
        (fragment.binding as DualListBaseBinding).primaryList.adapter?.notifyItemRemoved(position)
    }
}
