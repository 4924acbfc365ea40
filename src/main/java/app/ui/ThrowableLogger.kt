package app.ui

import m9.b_2
import app.ext.logError

/**
 * Stateless, so one shared instance serves as the error consumer for every subscription.
 */
object ThrowableLogger : b_2<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
