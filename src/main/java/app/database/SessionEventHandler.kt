package app.database

import androidx.arch.core.util.Function
import app.socket.SocketClient
import io.reactivex.rxjava3.functions.Action

/**
 * The session's multi-kind callback, of the same shape as f1.a_2 but apart from it, so that the socket
 * and the HTTP set-up do not wait on the post-login screens: kind 10 decodes response bodies (an empty
 * string `data` is dropped, so the parser sees no data), kind 11 reconnects the socket.
 */
class SessionEventHandler(private val kind: Int) : Function<String, String>, Action {
    override fun apply(input: String): String = input.replace(",\"data\":\"\"", "")

    override fun run() {
        SocketClient.reconnect()
    }
}
