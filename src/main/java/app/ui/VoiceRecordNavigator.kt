/*
 * Suspends while the view model requests voice guides, so it must be called from a coroutine. It
 * then sets a fragment result under the voice-record id with type 1, minLimit 2, maxLimit 8 and
 * the guides.
 */
package app.ui

import app.fragment.setFragmentResult
import com.js.ll.R
import com.js.ll.component.fragment.AccostVoiceFragment

class VoiceRecordNavigator(private val fragment: AccostVoiceFragment) {

    suspend fun start() {
        val voiceGuide = fragment.viewModel.requestGuide()
        fragment.setFragmentResult(R.id.to_voice_record_fragment) {
            putInt("type", 1)
            putInt("minLimit", 2)
            putInt("maxLimit", 8)
            putStringArrayList("voiceGuides", voiceGuide)
        }
    }
}
