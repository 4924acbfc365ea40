/*
 * Applies an upload task's progress to the matching message in a conversation. It finds the
 * message by local id and refreshes that row with the progress value. When the task reports 103
 * with an http url or thumbnail, it also stores both urls on the message. It then writes them to
 * the message database on the io scheduler and sends the message as JSON over the socket.
 */
package app.ui

import app.db.ChatDatabase
import app.socket.SocketClient
import json.JsonUtils
import com.js.chat.entity.UploadTask
import io.reactivex.rxjava3.schedulers.Schedulers

class UploadProgressUpdater(private val chatFragment: ConversationFragment) :
    (UploadTask) -> Unit {

    override fun invoke(task: UploadTask) {
        // Tasks with a localId of 0 or below never match anything, so they are ignored.
        val index =
            chatFragment.conversationList.indexOfFirst { task.localId > 0 && task.localId == it.localId }
        if (index != -1) {
            val message = chatFragment.conversationList[index]
            val state = task.progress
            // At 102 the uploading flag is cleared before the row refresh.
            if (state == 102) {
                message.uploading = 0
            }
            // Every matched progress value refreshes the row, not just 102 and 103.
            chatFragment.refreshItem(index, state)

            val url = task.url
            val thumb = task.thumbUrl
            // Either url is enough, so a thumbnail-only http result still gets stored and sent.
            if ((url?.startsWith("http") == true || thumb?.startsWith("http") == true)) {
                if (state == 103) {
                    message.url = url
                    message.thumbUrl = thumb
                    ChatDatabase.getMessageDao().updateAttach(
                        message.otherId,
                        message.localId,
                        url,
                        thumb
                    ).subscribeOn(Schedulers.io()).subscribe()
                    SocketClient.sendTextMessage(
                        message.otherId,
                        JsonUtils.toJson(message)
                    )
                }
            }
        }
    }
}
