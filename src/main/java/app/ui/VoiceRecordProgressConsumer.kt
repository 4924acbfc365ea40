package app.ui

import com.js.ll.component.fragment.VoiceRecordFragment
import io.reactivex.rxjava3.functions.Consumer

class VoiceRecordProgressConsumer(private val fragment: VoiceRecordFragment) : Consumer<Long> {
    override fun accept(progress: Long) {
        // Each progress value is forwarded unchanged to the fragment's updater.
        fragment.updateProgress(progress)
    }
}
