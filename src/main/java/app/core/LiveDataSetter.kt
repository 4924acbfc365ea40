package app.core

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value of an Rx stream to a LiveData observer.
 */
class LiveDataSetter<T : Any>(private val observer: Observer<T>) : Consumer<T> {
    override fun accept(t: T) {
        observer.onChanged(t)
    }
}
