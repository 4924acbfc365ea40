/* Stand-in for RxHttp 3.0.2 (not served): receives progress while a body is written. */
package rxhttp.wrapper.callback

fun interface ProgressCallback {
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}
