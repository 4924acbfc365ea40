package app.core

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value of an Rx stream to a LiveData observer; the app's raw Java dispatchers
 * (Observer without a type argument) are taken too.
 */
class LiveDataSetter<T : Any>(private val observer: Observer<*>) : Consumer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: T) {
        (observer as Observer<T>).onChanged(t)
    }
}
