package app.core

import app.db.ChatDatabase
import app.socket.SocketClient
import json.JsonUtils
import com.js.chat.entity.Attach
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Builds the chat messages the user sends and sends them on 320001. A chat text is stored first
 * under a local id, with its negative as a placeholder msgId that the unique msgId index keeps apart
 * from every other unsent row, so the chat shows it at once, the server's echo replaces it (SocketClient updates the row
 * by that id) and a refusal (1011, code 5) marks it failed. Uploaded media go out at once, with no
 * local id: the server's echo is stored. A voice clip still on the device is stored first under a
 * local id; the chat screen uploads it and sends it with its URL.
 */
object MessageFactory {

    private fun create(toId: Long, type: Int, text: String?, attach: Attach = Attach()) = ChatMessage(
        type = type,
        timestamp = System.currentTimeMillis(),
        text = text,
        attach = attach,
        user = ChatMessage.Sender(UserSession.id, UserSession.nickname, UserSession.photo),
        userId = UserSession.id,
        otherId = toId
    )

    /** A text, stored under its local id before the caller sends it, so the echo finds its row. */
    @JvmStatic
    fun createTextMessage(toId: Long, text: String?): ChatMessage {
        val message = create(toId, 0, text)
        message.localId = message.timestamp
        message.msgId = -message.localId
        ChatDatabase.getMessageDao().insertAndReturnIds(message).subscribeOn(Schedulers.io()).blockingGet()
        EventBus.post(message)
        return message
    }

    /** A voice message (type 3) for a clip already on the server. */
    @JvmStatic
    fun createVoiceMessage(toId: Long, sec: Int, url: String?): ChatMessage =
        create(toId, 3, null, Attach(url = url, sec = sec))

    @JvmStatic
    fun send(message: ChatMessage) {
        SocketClient.sendTextMessage(message.otherId, JsonUtils.toJson(message))
    }

    /**
     * A text sent from outside the chat (greetings to several users at once, the call screen): it
     * goes out at once and the echo is stored.
     */
    @JvmStatic
    fun sendText(toId: Long, text: String?) = send(create(toId, 0, text))

    /** Takes up a red-packet greeting: an accost message (type 9) of [accostType]. */
    @JvmStatic
    fun replyAccost(toId: Long, text: String?, accostType: Int) =
        send(create(toId, 9, text, Attach(accostType = accostType)))

    /** A recorded clip: stored under a local id, then uploaded and sent by the open chat. */
    @JvmStatic
    fun sendVoice(sec: Int, toId: Long, path: String) {
        val message = createVoiceMessage(toId, sec, path)
        message.localId = message.timestamp
        message.msgId = -message.localId
        ChatDatabase.insertConversations(arrayOf(message))
    }
}
