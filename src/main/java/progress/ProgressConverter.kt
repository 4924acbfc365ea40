/*
 * Parses an OkHttp response into a value while streaming its body through a reader that can report
 * download progress. The parser is cast to a typed converter; its result is closed only after the
 * body stream has been read. readWithProgress works out the total size from Content-Length or
 * Content-Range, then links shared Ref counters to a ProgressCallback that sends updates during
 * the read.
 */
package progress

import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import okhttp3.Response
import okhttp3.ResponseBody
import nc.e_2
import progress.b_2

class ProgressConverter<T>(parser: nc.a_2) : b_2<T> {
    /**
     * Throws ClassCastException when the parser is not an nc.d_2.
     */
    val converter: nc.d_2<T> = parser as nc.d_2<T>
    /**
     * When left null, the body is read without progress reports.
     */
    var progressListener: e_2? = null

    override fun a(response: Response): T {
        val body: ResponseBody = lc.c.d(response)
        val result = converter.a(response)
        val value = result.a

        // use closes the result even if reading the stream throws.
        result.use {
            wc.h_2.e(value.toString(), response)
            body.source().inputStream().use { stream ->
                readWithProgress(stream,result,response,progressListener)
            }
        }
        return value
    }
    companion object{
        @JvmStatic
        @Throws(IOException::class)
        fun readWithProgress(stream: InputStream,result: qc.c<*>,response: Response,listener: e_2?){
            // With no listener, the stream is read with no callback attached.
            if (listener == null) {
                wc.k_2.c(stream,result,null)
                return
            }
            var baseBytes: Long = 0
            if (response.code == 206) {
                val tag = response.request.tag(qc.a_2::class.java)
                if (tag != null) {
                    baseBytes = 0
                }
            }
            val body = response.body
            // -1 marks an unknown length, both from OkHttp and through the rest of this method.
            var contentLength = if (body != null) body.contentLength() else -1L
            if (contentLength == -1L){
                // Fall back to the size given by "Content-Range: bytes start-end/total"
                val contentRange = response.header("Content-Range")
                if (contentRange != null) {
                    try {
                        val index = contentRange.indexOf("/")
                        // For "bytes 200-999/1000" the text between the space and slash is
                        // "200-999", so the length is 999 - 200 + 1 = 800.
                        val range = contentRange.substring(contentRange.indexOf(" ") + 1, index).split("-")
                        val start = range[0].toLong()
                        val end = range[1].toLong()
                        contentLength = end - start + 1
                    } catch (ignore: Exception) {
                    }
                }
            }

            val totalBytes = Ref.LongRef()
            totalBytes.element = contentLength
            // The offset is added only to a known length, so the -1 marker survives.
            if (contentLength != -1L) totalBytes.element += baseBytes
            if (totalBytes.element == -1L && wc.h_2.a)
                // Logs a warning only when the total stays unknown and the flag is set.
                kc.h_2.a.c("RxHttp", "Unable to calculate callback progress without `Content-Length` response header")

            val lastPercent = Ref.IntRef()

            val bytesRead = Ref.LongRef()
            val lastUpdateTime = Ref.LongRef()
            wc.k_2.c(stream,result, ProgressCallback(
                baseBytes= baseBytes,
                bytesRead= bytesRead,
                totalBytes= totalBytes,
                lastUpdateTime= lastUpdateTime,
                listener= listener,
                lastPercent= lastPercent))
            // Without a known total no percentage was ever sent, so one final 100 report follows
            // the finished read.
            if (totalBytes.element == -1L)
                listener.c(100, bytesRead.element, totalBytes.element)
        }
    }
}
