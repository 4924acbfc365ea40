/*
 * Shared Rx error consumer that passes every throwable it receives to logError.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
