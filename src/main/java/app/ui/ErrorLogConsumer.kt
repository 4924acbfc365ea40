package app.ui

/**
 * A stateless singleton, so one instance can serve every error callback.
 */
object ErrorLogConsumer : m9.b_2<Throwable> {
    override fun accept(t: Throwable) {
        androidx.activity.l_2.a0(t)
    }
}
