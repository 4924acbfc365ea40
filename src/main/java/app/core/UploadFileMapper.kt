/*
 * Takes the thumbnail files from the upstream step and uploads the task's original file under key
 * file and the thumbnails under thumbFile. It returns an observable that parses the response into
 * a list of UploadToken and reports progress through ResultConsumer.
 */
package app.core

import com.js.chat.entity.UploadTask
import com.js.chat.entity.UploadToken
import album.picker.ResultConsumer
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.io.File
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * 文件数据 -> 上传结果信息
 */
class UploadFileMapper(val task: UploadTask) : Function<Any, ObservableSource<List<UploadToken>>> {

    override fun apply(thumbFiles: Any): ObservableSource<List<UploadToken>> {
        // The cast throws a ClassCastException when the upstream value is not a List.
        thumbFiles as List<*>
        val param = RxHttp.postForm("https://proxy.example/upload")
        param.addFile("file", File(task.file!!))
        param.addFiles("thumbFile", thumbFiles)
        return ObservableCall(param, ResponseParser.of<List<UploadToken>>(UploadToken::class.java, List::class.java))
            .onProgress(ResultConsumer(task, 8))
    }
}
