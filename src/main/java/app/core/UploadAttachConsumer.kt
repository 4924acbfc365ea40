/*
 * Copies the URL for form key file to task.url and the URL for thumbFile to task.thumbUrl; with
 * duplicate keys the last one wins. It then sets progress 103 and posts the task to
 * UploadQueueManager.messageLiveData.
 */
package app.core

import com.js.chat.entity.UploadTask
import com.js.chat.entity.UploadToken
import io.reactivex.rxjava3.functions.Consumer

/**
 * 上传后的 token 信息绑定
 */
class UploadAttachConsumer(val task: UploadTask) : Consumer<List<UploadToken>> {


    override fun accept(httpAttach: List<UploadToken>) {
        for (attach in httpAttach) {
            if (attach.formKey == "file") {
                task.url = attach.url
            } else if (attach.formKey == "thumbFile") {
                task.thumbUrl = attach.url
            }
        }

        task.progress = 103
        UploadQueueManager.messageLiveData.postValue(task)
    }
}
