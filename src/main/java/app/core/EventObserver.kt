package app.core

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each event from the bus to the given consumer, or to a LiveData observer that the screens
 * also register on their LiveData. A class that is both (such as a CallbackDispatcher) takes the
 * constructor but gets the event as an observer, through onChanged, where its event cases are.
 */
class EventObserver<T : Any>(private val consumer: Consumer<in T>) : Consumer<T> {
    override fun accept(t: T) {
        @Suppress("UNCHECKED_CAST")
        if (consumer is Observer<*>) (consumer as Observer<in T>).onChanged(t) else consumer.accept(t)
    }

    companion object {
        /** A LiveData observer as the consumer. */
        operator fun <T : Any> invoke(observer: Observer<in T>): EventObserver<T> =
            EventObserver(Consumer<T> { observer.onChanged(it) })
    }
}
