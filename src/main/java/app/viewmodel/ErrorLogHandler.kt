/*
 * Shared, stateless error callback that hands every throwable to logError.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
