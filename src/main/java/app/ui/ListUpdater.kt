/*
 * Refills the owner's conversation list from each emitted value and shows it. The first call
 * creates a MessageListAdapter over owner.items, with the owner as click listener; later calls
 * refill that same list in place and only notify the adapter.
 */
package app.ui

import adapter.MessageListAdapter
import app.database.MultiListener
import app.databinding.EmptyListBinding2
import com.js.chat.entity.Conversation

class ListUpdater(private val binding: EmptyListBinding2, private val owner: AccostListFragment) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val items = p1 as List<Conversation>?
        binding.setRefreshing(!items.isNullOrEmpty())
        owner.items.clear()
        owner.items.addAll(items!!)
        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter
        if (adapter == null) {
            recyclerView.adapter = MessageListAdapter(owner.items).apply {
                itemClickListener = owner
                longClickListener = ContextMenuLongClickListener()
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
