/*
 * Sends the tapped phrase's content as a text message through FrequentPhrasesFragment; the parent,
 * view and position arguments go unused.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.adapter.ItemClickListener
import com.js.chat.entity.ContentItem
import com.js.ll.component.fragment.FrequentPhrasesFragment

class FrequentPhraseClickListener(private val fragment: FrequentPhrasesFragment) :
    ItemClickListener<ContentItem> {
    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: ContentItem,
        position: Int
    ) {
        val content = item.content
        fragment.sendTextMessage(content)
    }
}
