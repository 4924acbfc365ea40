package app.dialog

import app.chat.ChatState
import io.reactivex.rxjava3.functions.Consumer

/** Once the record dialog's file exists, recording into it starts. */
class RecordResultObserver(private val dialog: AudioRecordDialog) : Consumer<Any> {
    override fun accept(t: Any) {
        dialog.recordFile?.let { ChatState.startRecording(it) }
    }
}
