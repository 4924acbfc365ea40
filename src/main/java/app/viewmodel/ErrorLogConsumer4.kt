/*
 * Stateless error callback forwarding every Throwable to logError and nothing else.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogConsumer4 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
}
