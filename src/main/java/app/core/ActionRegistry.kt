package app.core

import app.push.PushRegistration

/**
 * What waits for the next login to finish: under 0 a route to open, under 1 the push
 * registration to send to the server.
 */
object ActionRegistry {

    @JvmField
    val pendingActions = HashMap<Int, Any>()

    @JvmStatic
    fun register(registration: PushRegistration) {
        pendingActions[1] = registration
    }
}
