/* Stand-in for RxHttp 3.0.2 (not served): upload/download progress. */
package rxhttp.wrapper.entity

class Progress(
    /** 0..100, or 0 while the total is unknown. */
    val progress: Int,
    val currentSize: Long,
    val totalSize: Long,
)
