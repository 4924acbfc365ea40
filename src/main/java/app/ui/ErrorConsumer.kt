/*
 * Handles an error from an Rx stream by hiding the fragment's loading indicator and logging it.
 */
package app.ui
import app.ext.logError

class ErrorConsumer<T : Any>(private val fragment: ErrorHandlingFragment) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        fragment.dismissLoading()
        logError(t)
    }
}
