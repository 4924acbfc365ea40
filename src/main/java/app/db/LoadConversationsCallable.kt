package app.db

import java.util.concurrent.Callable

/**
 * Deletes the chat with one peer, the messages and the conversation-list row, and returns the
 * number of messages deleted.
 */
class LoadConversationsCallable(private val otherId: Long) : Callable<Int> {
    override fun call(): Int {
        val deleted = ChatDatabase.getMessageDao().deleteByOtherId(otherId)
        ChatDatabase.getConversationDao().deleteConversation(otherId)
        return deleted
    }
}
