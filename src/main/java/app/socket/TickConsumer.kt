package app.socket

import m9.b_2

/**
 * 心跳机制
 */
object TickConsumer : b_2<Long> {
    override fun accept(t: Long) {
        // Heartbeat 1006 is sent only while a socket exists.
        if (SocketClient.socket != null) {
            SocketClient.send(0, 1006, null)
        }
    }
}
