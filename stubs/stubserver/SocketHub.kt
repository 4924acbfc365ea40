/* Part of the stand-in server (see StubServer): the binary WebSocket. */
package stubserver

import okhttp3.WebSocketListener

class SocketHub(private val state: ServerState) {
    fun newListener(): WebSocketListener = object : WebSocketListener() {}
}
