package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Stateless object. Errors are only passed on to logError.
 */
object GenericErrorLogHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
