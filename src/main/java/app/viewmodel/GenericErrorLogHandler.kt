package app.viewmodel

import androidx.activity.l_2
import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Stateless object. Errors are only passed on to l_2.a0.
 */
object GenericErrorLogHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
