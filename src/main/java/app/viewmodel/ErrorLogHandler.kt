package app.viewmodel

import androidx.activity.l_2
import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Stateless object, so one instance can serve every subscription.
 */
object ErrorLogHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
