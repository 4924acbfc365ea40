/*
 * Turns running byte counts from a download into listener progress reports, writing through shared
 * Ref holders so the caller can read the final counts. With an unknown total it sends at most one
 * report per 500 ms; otherwise it reports only when the whole percentage rises.
 */
package progress

import kotlin.jvm.internal.Ref
import nc.e_2

class ProgressCallback(
    val baseBytes: Long,
    val bytesRead: Ref.LongRef,
    val totalBytes: Ref.LongRef,
    val lastUpdateTime: Ref.LongRef,
    val listener: e_2,
    val lastPercent: Ref.IntRef
) : (Long) -> Unit {
    override fun invoke(readBytes: Long) {
        // readBytes counts from this read's start; adding baseBytes gives the absolute position.
        val currentBytes = readBytes + baseBytes
        bytesRead.element=currentBytes
        if (totalBytes.element == -1L) {
            // Unknown total size: report at most every 500 ms
            val now = System.currentTimeMillis()
            if (now - lastUpdateTime.element > 500) {
                listener.c(0, currentBytes, totalBytes.element)
                lastUpdateTime.element=now
            }
        } else {
            // Multiplying before dividing keeps precision: 250 of 1000 bytes gives 25000 / 1000 =
            // 25.
            val percent = (100 * currentBytes / totalBytes.element).toInt()
            // Repeated or lower percentages are skipped, so each value is sent at most once.
            if (percent > lastPercent.element) {
                lastPercent.element=percent
                listener.c(percent, currentBytes, totalBytes.element)
            }
        }
    }
}
