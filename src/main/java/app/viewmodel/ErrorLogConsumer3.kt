/*
 * Singleton RxJava error consumer that just logs each Throwable through logError.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

object ErrorLogConsumer3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
}
