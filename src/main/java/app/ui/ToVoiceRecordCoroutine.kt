/*
 * Suspending extension that waits for the voice guides from the profile view model, then navigates
 * to voice recording with those guides and fixed type and limit arguments.
 */
package app.ui

import app.fragment.navigate
import com.js.ll.R
import com.js.ll.component.fragment.EditProfileFragment

suspend fun EditProfileFragment.toVoiceRecordCoroutine() {
    val types = profileViewModel.requestGuide()
    navigate(R.id.to_voice_record_fragment) {
        putInt("type", 2)
        putInt("minLimit", 2)
        putInt("maxLimit", 30)
        putStringArrayList("voiceGuides", types)
    }
}
