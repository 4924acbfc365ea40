/*
 * Singleton error handler that only logs the received throwable.
 */
package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * 记录错误日志
 */
object ErrorLogConsumer7 : Consumer<Any> {
    override fun accept(o: Any) {
        // Any value that is not a Throwable fails here with a ClassCastException.
        o as Throwable
        logError(o)
    }
}
