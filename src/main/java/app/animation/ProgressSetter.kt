/*
 * When invoked with a controller, pushes the fixed progress value into state.
 */
package app.animation

import k0.b1_2

class ProgressSetter(val state: TransitionState, val value: Float) : (b1_2) -> Unit {

    override fun invoke(controller: b1_2) {
        state.setProgress(value)
    }
}
