/*
 * Relays controller events to TransitionState: c suppresses layout, a restores it, b stores the
 * controller and fires any pending one-shot callback.
 */
package app.animation

import k0.a1_2
import k0.b1_2

class TransitionListener(val state: TransitionState) : a1_2 {

    override fun c(controller: b1_2) {
        state.setLayoutSuppressed(true)
    }

    override fun a() {
        state.setLayoutSuppressed(false)
    }

    override fun b(controller: b1_2) {
        state.result = null
        state.controller = controller
        state.callback?.invoke(controller)
        state.callback = null
    }
}
