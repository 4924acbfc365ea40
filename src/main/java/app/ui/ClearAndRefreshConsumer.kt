/*
 * Ignores the emitted value, empties the conversation list and makes the message list redraw. It
 * assumes the binding is a ChatInputBinding, or the cast throws.
 */
package app.ui

import app.databinding.ChatInputBinding
import io.reactivex.rxjava3.functions.Consumer

class ClearAndRefreshConsumer(private val owner: ConversationFragment) : Consumer<Int> {
    override fun accept(t: Int) {
        owner.conversationList.clear()
        (owner.binding as ChatInputBinding).messageList.adapter?.notifyDataSetChanged()
    }
}
