package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds no state, so one shared instance can serve every subscription; each error goes to l_2.a0.
 */
object ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        androidx.activity.l_2.a0(it)
    }
}
