package app.core

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each event from the bus to the given consumer, or to a LiveData observer that the screens
 * also register on their LiveData.
 */
class EventObserver<T : Any>(private val consumer: Consumer<in T>) : Consumer<T> {
    override fun accept(t: T) {
        consumer.accept(t)
    }

    companion object {
        /** A LiveData observer as the consumer; a class that is both takes the constructor. */
        operator fun <T : Any> invoke(observer: Observer<in T>): EventObserver<T> =
            EventObserver(Consumer<T> { observer.onChanged(it) })
    }
}
