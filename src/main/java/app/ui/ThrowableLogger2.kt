/*
 * An RxJava error consumer that passes every throwable to logError and does nothing else.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer as b_2
import app.ext.logError

object ThrowableLogger2 : b_2<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
