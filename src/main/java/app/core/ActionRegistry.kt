package app.core

import app.push.PushRegistration

/**
 * What waits for the next login: under key 0 a screen to open after it (JSON for
 * FunctionDispatcher), under key 1 the push registration that is sent to the server (1023).
 */
object ActionRegistry {
    @JvmField
    val pendingActions = HashMap<Int, Any>()

    @JvmStatic
    fun register(registration: PushRegistration) {
        pendingActions[1] = registration
    }
}
