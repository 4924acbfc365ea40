package app.ui

import com.js.chat.entity.MediaMessage
import io.reactivex.rxjava3.functions.Consumer

/** What a request that answers with a [MediaMessage] hands its result to. */
fun interface MediaMessageCallback : Consumer<MediaMessage>
