/*
 * When a String arrives, removes the item at the captured position from the shared list. It then
 * tells the fragment's recycler adapter that this row was removed.
 */
package app.ui

import app.databinding.RecyclerBinding2
import com.js.chat.entity.ContentItem2
import com.js.ll.component.fragment.AccostVoiceFragment
import io.reactivex.rxjava3.functions.Consumer

class ItemRemover(
    private val items: MutableList<ContentItem2>,
    private val position: Int,
    private val fragment: AccostVoiceFragment
) : Consumer<String> {

    override fun accept(any: String) {
        val voiceGuides = items
        voiceGuides.removeAt(position)

        val fragment = fragment
        (fragment.binding as RecyclerBinding2).recyclerView.adapter?.notifyItemRemoved(position)
    }
}
