package app.ui

import adapter.MessageListAdapter
import android.view.View
import app.database.MultiListener
import app.databinding.ListEmptyBinding
import com.js.chat.entity.Conversation

class ChatListUpdater(private val binding: ListEmptyBinding, private val fragment: MessageListFragment) :
        (List<Conversation>) -> Unit {
    override fun invoke(chatList: List<Conversation>) {
        // The filter has a side effect. System-notify entries are dropped from the list, and their
        // unread count goes to tertiaryText, which is hidden at zero.
        val list = chatList.filter {
            if (it.isSystemNotify) {
                if (it.unreadCount > 0) {
                    binding.tertiaryText.text = it.unreadCount.toString()
                    binding.tertiaryText.visibility = View.VISIBLE
                } else {
                    binding.tertiaryText.visibility = View.GONE
                }
                false
            } else true
        }
        binding.isEmptyShown = list.isEmpty().not()
        val data = fragment.conversations
        // Cleared and refilled rather than replaced, because the fragment looks up entries by
        // position in this same list.
        data.clear()
        data.addAll(list)
        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter
        // The adapter is created only on the first update; later updates only notify.
        if (adapter == null) {
            val messageAdapter = MessageListAdapter(data)
            messageAdapter.itemClickListener = fragment
            messageAdapter.itemChildClickListener = fragment
            messageAdapter.itemLongClickListener = MultiListener(6)
            recyclerView.adapter = messageAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
