package app.core

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each event from the bus to the given consumer, or to a LiveData observer that the screens
 * also register on their LiveData.
 */
class EventObserver<T : Any>(private val consumer: Consumer<in T>) : Consumer<T> {
    constructor(observer: Observer<in T>) : this(Consumer<T> { observer.onChanged(it) })

    override fun accept(t: T) {
        consumer.accept(t)
    }
}
