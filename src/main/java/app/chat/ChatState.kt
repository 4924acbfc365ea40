package app.chat

import android.media.MediaRecorder
import java.io.File

/**
 * The one voice recorder, shared by the chat's hold-to-talk button and the voice-record screen.
 * [startRecording] records AAC into a file; a caller stops it by resetting and releasing [recorder]
 * and setting it to null.
 */
object ChatState {
    @JvmField
    var recorder: MediaRecorder? = null

    /** The file the last recording went into. */
    @JvmField
    var recordingFile: File? = null

    @JvmStatic
    fun startRecording(file: File) {
        recorder?.release()
        recorder = null
        recordingFile = file
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }
}
