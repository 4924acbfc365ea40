package app.core

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each event from the bus to the given consumer.
 */
class EventObserver<T : Any>(private val consumer: Consumer<in T>) : Consumer<T> {
    override fun accept(t: T) {
        consumer.accept(t)
    }
}
