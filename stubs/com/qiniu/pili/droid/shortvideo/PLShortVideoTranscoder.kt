// Stand-in for the Qiniu PLDroid short-video transcoder. It does not re-encode: on a worker thread
// it writes the source's bytes to the destination file, reports progress (0..1) as it goes and then
// success with the destination path, as the SDK's listener expects. A missing source fails with
// ERROR_NO_SOURCE, a write error with ERROR_IO; cancelTranscode stops it, deletes the partial file
// and reports the cancel.
package com.qiniu.pili.droid.shortvideo

import android.content.Context
import java.io.File
import java.io.IOException

class PLShortVideoTranscoder(context: Context, private val srcPath: String, private val dstPath: String) {
    @Volatile
    private var canceled = false
    private var worker: Thread? = null

    /** Width, height, bitrate and reverse are taken as given; the output keeps the source's data. */
    fun transcode(width: Int, height: Int, bitrate: Int, reverse: Boolean, listener: PLVideoSaveListener): Boolean {
        if (worker?.isAlive == true) return false
        canceled = false
        worker = Thread({ copy(listener) }, "PLShortVideoTranscoder").apply { start() }
        return true
    }

    fun cancelTranscode() {
        canceled = true
    }

    private fun copy(listener: PLVideoSaveListener) {
        val src = File(srcPath)
        if (!src.isFile) {
            listener.onSaveVideoFailed(ERROR_NO_SOURCE)
            return
        }
        val dst = File(dstPath)
        val total = src.length().coerceAtLeast(1)
        try {
            dst.parentFile?.mkdirs()
            src.inputStream().use { input ->
                dst.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    while (true) {
                        if (canceled) break
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        listener.onProgressUpdate(done.toFloat() / total)
                    }
                }
            }
        } catch (e: IOException) {
            dst.delete()
            listener.onSaveVideoFailed(ERROR_IO)
            return
        }
        if (canceled) {
            dst.delete()
            listener.onSaveVideoCanceled()
        } else {
            listener.onSaveVideoSuccess(dst.path)
        }
    }

    companion object {
        const val ERROR_NO_SOURCE = -1
        const val ERROR_IO = -2
    }
}
