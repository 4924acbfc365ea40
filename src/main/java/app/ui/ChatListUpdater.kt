package app.ui

import adapter.MessageListAdapter
import android.view.View
import app.databinding.ListEmptyBinding
import com.js.chat.entity.Conversation

class ChatListUpdater(private val binding: ListEmptyBinding, private val fragment: MessageListFragment) :
        (List<Conversation>) -> Unit {
    override fun invoke(chatList: List<Conversation>) {
        // The filter has a side effect. System-notify entries are dropped from the list, and their
        // unread count goes to textPosition, which is hidden at zero.
        val list = chatList.filter {
            if (it.isSystemNotify) {
                if (it.unreadCount > 0) {
                    binding.textPosition.text = it.unreadCount.toString()
                    binding.textPosition.visibility = View.VISIBLE
                } else {
                    binding.textPosition.visibility = View.GONE
                }
                false
            } else true
        }
        binding.setEmptyShown(list.isEmpty().not())
        val data = fragment.conversations
        // Cleared and refilled rather than replaced, because the fragment looks up entries by
        // position in this same list.
        data.clear()
        data.addAll(list)
        val recyclerView = binding.rv
        val adapter = recyclerView.adapter
        // The adapter is created only on the first update; later updates only notify.
        if (adapter == null) {
            val messageAdapter = MessageListAdapter(data)
            messageAdapter.itemClickListener = fragment
            messageAdapter.eventHandler = fragment
            messageAdapter.longClickListener = ContextMenuLongClickListener()
            recyclerView.adapter = messageAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
