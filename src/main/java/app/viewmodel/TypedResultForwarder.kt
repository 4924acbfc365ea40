/*
 * Adapter that casts each result to MediaMessage and passes it to the MediaMessageCallback, which
 * it holds as a Consumer of MediaMessage.
 */
package app.viewmodel

import app.ui.MediaMessageCallback
import com.js.chat.entity.MediaMessage
import io.reactivex.rxjava3.functions.Consumer

class TypedResultForwarder<T : Any>(
    callback: MediaMessageCallback
) : Consumer<T> {
    private val callback: Consumer<in MediaMessage> = callback

    override fun accept(message: T) {
        callback.accept(message as MediaMessage)
    }
}
