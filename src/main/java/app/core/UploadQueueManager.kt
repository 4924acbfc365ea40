package app.core

import androidx.lifecycle.MutableLiveData
import app.ui.MultiCallback
import com.js.chat.entity.UploadTask
import com.js.chat.entity.UploadToken
import java.util.LinkedList
import album.picker.LoaderTask
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * pendingQueue holds the type-1 upload in progress, and uploadQueue holds those waiting.
 */
object UploadQueueManager {
    /** 正在上传的任务 */
    @JvmField
    val pendingQueue = LinkedList<UploadTask>()

    /** 等待上传的任务 */
    @JvmField
    val uploadQueue = LinkedList<UploadTask>()

    @JvmField
    val messageLiveData = MutableLiveData<UploadTask>()

    /**
     * 发送消息：上传图片或音频文件
     * 图片一次只上传一个，其余的排队等待
     * @param uploadTask 更新的消息实体
     */
    @JvmStatic
    fun sendMessage(uploadTask: UploadTask) {
        when (uploadTask.type) {
            1 -> {
                // Only one type-1 upload runs at a time. Any later one is queued.
                if (pendingQueue.size >= 1) {
                    uploadQueue.add(uploadTask)
                } else {
                    pendingQueue.add(uploadTask)
                    // 开始上传文件：先在 IO 线程生成缩略图，再上传原图和缩略图
                    val upload = Observable.fromCallable(LoaderTask(uploadTask, 4))
                        .subscribeOn(Schedulers.io())
                        .flatMap(UploadFileMapper(uploadTask))
                    // The steps run in order: thumbnail, then the upload of both files, then
                    // binding the URLs, or the error consumer, on the main thread, so that result
                    // is delivered before the next queued upload can post its own.
                    upload.observeOn(AndroidSchedulers.mainThread()).doFinally(MultiCallback(uploadTask, 7))
                        .subscribe(
                            UploadAttachConsumer(uploadTask),
                            UploadErrorConsumer(uploadTask)
                        )
                }
            }

            // Audio uploads skip both queues and start on every call. Types other than 1 and 3 are
            // ignored.
            3 -> {
                // 上传音频
                val param = RxHttp.postForm("https://proxy.example/upload")
                param.addFile("audio", File(uploadTask.file!!))
                ObservableCall(param, ResponseParser.of<List<UploadToken>>(UploadToken::class.java, List::class.java))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AttachmentUrlConsumer(uploadTask), UploadErrorConsumer(uploadTask))
            }
        }
    }
}
