package app.ui

import app.fragment.findFragmentByClass

class FinishOrBackAction(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        // A busy child panel is reset first; otherwise the screen is closed
        val behaviorState = fragment.findFragmentByClass(GiftAnimFragment::class) as GiftAnimFragment?
        // A missing panel is treated the same as an idle one.
        if (behaviorState == null || behaviorState.isIdle) {
            fragment.activity?.finish()
        } else {
            behaviorState.resetPlayback()
        }
    }
}
