/*
 * Logs an RxJava error; a value that is not a Throwable makes the cast throw.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer as b_2
import app.ext.logError

object ErrorLogConsumer2 : b_2<Any> {
    override fun accept(throwable: Any) {
        logError(throwable as Throwable)
    }
}
