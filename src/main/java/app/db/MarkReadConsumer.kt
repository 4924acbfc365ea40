/*
 * When markRead is true, posts every message given at construction to EventBus; the inserted ids
 * it receives are ignored.
 */
package app.db

import app.core.EventBus
import com.js.chat.entity.ChatMessage
import io.reactivex.rxjava3.functions.Consumer

class MarkReadConsumer(
    private val markRead: Boolean,
    private val conversations: Array<ChatMessage>
) : Consumer<List<Long>> {

    override fun accept(t: List<Long>) {
        if (markRead) {
            conversations.forEach {
                EventBus.post(it)
            }
        }

    }
}
