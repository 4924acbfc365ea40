/*
 * Stateless error callback whose only action is passing the Throwable to logError.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogConsumer22 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
}
