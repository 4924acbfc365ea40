/*
 * When playback reports an error, disposes the fragment's current playback subscription if one
 * exists.
 */
package app.ui

import com.js.ll.component.fragment.VoiceRecordFragment

/**
 * 播放
 */
class VoiceRecordErrorHandler(private val fragment: VoiceRecordFragment) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.playbackDisposable?.dispose()
    }
}
