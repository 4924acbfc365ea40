package app.ui
import app.ext.logError
import io.reactivex.rxjava3.functions.Consumer

/**
 * A stateless singleton, so one instance can serve every error callback.
 */
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
