/*
 * Converts each emitted number to a Long, dropping any fraction, and passes it to
 * VoiceRecordFragment.updateProgress.
 */
package app.ui

import com.js.ll.component.fragment.VoiceRecordFragment
import io.reactivex.rxjava3.functions.Consumer

class VoiceDurationConsumer<T : Any>(private val fragment: VoiceRecordFragment) : Consumer<T> {
    override fun accept(value: T) {
        val duration = (value as Number).toLong()
        fragment.updateProgress(duration)
    }
}
