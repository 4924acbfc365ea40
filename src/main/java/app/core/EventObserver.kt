package app.core

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each event from the bus to the given consumer, or to a LiveData observer such as the
 * app's raw Java dispatchers.
 */
class EventObserver<T : Any>(private val consumer: Consumer<in T>) : Consumer<T> {

    @Suppress("UNCHECKED_CAST")
    constructor(observer: Observer<*>) : this(Consumer<T> { (observer as Observer<T>).onChanged(it) })

    override fun accept(t: T) {
        consumer.accept(t)
    }
}
