/*
 * An Rx error callback that only passes each throwable to logError.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
}
