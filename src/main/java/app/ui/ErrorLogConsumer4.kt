/*
 * RxJava consumer that passes each received Throwable to logError. The companion instance can be
 * reused across subscriptions.
 */
package app.ui
import app.ext.logError

class ErrorLogConsumer4<T> : io.reactivex.rxjava3.functions.Consumer<T & Any> {
    companion object {
        val instance = ErrorLogConsumer4<Any?>()
    }

    override fun accept(it: T & Any) {
        logError(it as Throwable)
    }
}
