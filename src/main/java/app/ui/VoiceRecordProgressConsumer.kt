package app.ui

import com.js.ll.component.fragment.VoiceRecordFragment
import m9.Consumer

class VoiceRecordProgressConsumer(private val fragment: VoiceRecordFragment) : Consumer<Long> {
    override fun accept(progress: Long) {
        // Each progress value is forwarded unchanged to the fragment's updater.
        fragment.updateProgress(progress)
    }
}
