package app.socket

import app.core.EventBus
import com.js.chat.entity.ChatMessage
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs once a resent message (retry 1) is stored again under a new row: it is posted with the local id
 * of the row it replaces, so that the open conversation finds that entry and moves it to the top.
 */
class RetryMessageCallback(private val chatMessage: ChatMessage, private val localId: Long) :
    Consumer<List<Long>> {
    override fun accept(ids: List<Long>) {
        chatMessage.localId = localId
        EventBus.post(chatMessage)
    }
}
