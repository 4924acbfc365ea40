package app.ui

import com.js.ll.component.fragment.VoiceRecordFragment
import m9.b_2

class VoiceDurationConsumer<T>(private val fragment: VoiceRecordFragment) : b_2<T> {
    override fun accept(value: T) {
        // Any Number is accepted; toLong drops the fraction, so 2.9 becomes 2.
        val duration = (value as Number).toLong()
        VoiceRecordFragment.updateProgress(fragment, duration)
    }
}
