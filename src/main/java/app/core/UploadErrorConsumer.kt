/*
 * On an upload error, sets the task's progress to 102 and posts the task to
 * UploadQueueManager.messageLiveData.
 */
package app.core

import com.js.chat.entity.UploadTask
import io.reactivex.rxjava3.functions.Consumer

/**
 * 上传错误信息更新
 */
class UploadErrorConsumer(val task: UploadTask) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        task.progress = 102
        UploadQueueManager.messageLiveData.postValue(task)
    }
}
