/*
 * Logs each RxJava error through logError, so it can serve as a subscribe error handler.
 */
package app.ui

import app.ext.logError
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

object ThrowableConsumer : ValueConsumer<Throwable> {
    override fun accept(error: Throwable) {
        logError(error)
    }
}
