package app.ui

import app.fragment.findFragmentByClass

class FinishOrBackAction(private val fragment: ListFragment) : () -> Unit {
    override fun invoke() {
        // A busy child panel is reset first; otherwise the screen is closed
        val behaviorState = fragment.findFragmentByClass(BehaviorState::class)
        // A missing panel is treated the same as an idle one.
        if (behaviorState == null || behaviorState.idle) {
            fragment.activity?.finish()
        } else {
            behaviorState.reset()
        }
    }
}
