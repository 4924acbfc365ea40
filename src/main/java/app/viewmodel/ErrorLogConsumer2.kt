/*
 * Stateless RxJava error callback that only hands each Throwable to logError.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
}
