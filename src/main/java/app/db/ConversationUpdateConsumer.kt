/*
 * An RxJava consumer that passes each emitted message list to ChatDatabase.updateConversation, on
 * whichever thread emits it.
 */
package app.db

import com.js.chat.entity.ChatMessage
import io.reactivex.rxjava3.functions.Consumer

object ConversationUpdateConsumer : Consumer<List<ChatMessage>> {
    override fun accept(t: List<ChatMessage>) {
        ChatDatabase.updateConversation(t)
    }
}
