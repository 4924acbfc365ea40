/*
 * Sends a code-1006 packet on each keep-alive tick while a socket exists.
 */
package app.socket

import io.reactivex.rxjava3.functions.Consumer

/**
 * 心跳机制
 */
object TickConsumer : Consumer<Long> {
    override fun accept(t: Long) {
        if (SocketClient.socket != null) {
            SocketClient.send(0, 1006, null)
        }
    }
}
