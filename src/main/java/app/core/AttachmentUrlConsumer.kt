package app.core

import com.js.chat.entity.UploadTask
import com.js.chat.entity.UploadToken
import io.reactivex.rxjava3.functions.Consumer

/**
 * A voice clip's upload result: the clip's URL goes into the task, which is then posted as done
 * (103), as UploadAttachConsumer does for images.
 */
class AttachmentUrlConsumer(val task: UploadTask) : Consumer<List<UploadToken>> {

    override fun accept(tokens: List<UploadToken>) {
        task.url = tokens.firstOrNull { it.formKey == "audio" }?.url
        task.progress = 103
        UploadQueueManager.messageLiveData.postValue(task)
    }
}
