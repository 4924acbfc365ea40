/*
 * Stateless RxJava error handler that only logs each Throwable via logError.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogConsumer6 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
}
