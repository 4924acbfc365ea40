package app.ui
import app.ext.logError

/**
 * A stateless singleton, so one instance can serve every error callback.
 */
object ErrorLogConsumer : m9.b_2<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
    }
}
