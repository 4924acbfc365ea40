/*
 * Callable as LivePriceErrorHandler(error); it only logs the throwable.
 */
package app.viewmodel
import app.ext.logError

object LivePriceErrorHandler {
    operator fun invoke(error: Throwable) {
        logError(error)
    }
}
