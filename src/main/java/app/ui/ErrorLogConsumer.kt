package app.ui
import app.ext.logError

/**
 * A stateless singleton, so one instance can serve every error callback.
 */
object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
