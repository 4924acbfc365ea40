/*
 * Adapter that casts each result to MediaMessage and passes it to the wrapped callback; any other
 * result type throws ClassCastException.
 */
package app.viewmodel

import album.picker.CallbackDispatcher
import com.js.chat.entity.MediaMessage
import io.reactivex.rxjava3.functions.Consumer

class ResultForwarder<T : Any>(
    callback: Consumer<in MediaMessage>
) : Consumer<T> {
    private val callback: Consumer<in MediaMessage> = callback

    override fun accept(t: T) {
        callback.accept(t as MediaMessage)
    }
}
