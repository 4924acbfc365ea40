/*
 * Stand-in for the app's API and socket servers, which cannot be had here: one program on loopback
 * (OkHttp's MockWebServer underneath) that answers the HTTP API (HttpApi) and the binary WebSocket
 * at /socket (SocketHub), with shared state in memory (ServerState).
 * Tests start it in-process on a free port; `main` starts it as its own program.
 */
package stubserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress

class StubServer(val state: ServerState = ServerState()) {
    val http = HttpApi(state)
    val socket = SocketHub(state)
    private val server = MockWebServer()

    init {
        http.profileCompleted = socket::profileCompleted
        http.authChanged = socket::sendAuth
        http.isOnline = { synchronized(socket) { socket.isOnline(it) } }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/socket") == true) {
                    MockResponse().withWebSocketUpgrade(socket.newListener())
                } else {
                    http.handle(request)
                }
        }
    }

    /** Starts on [port] of the loopback address (0 picks a free port). */
    fun start(port: Int = 0): StubServer {
        server.start(InetAddress.getLoopbackAddress(), port)
        return this
    }

    /** The value for the app's `ll.server` setting. */
    val baseUrl: String
        get() = "http://${server.hostName}:${server.port}"

    fun shutdown() = server.shutdown()

    /** The reviewer, whom the app never reaches: passes [userId]'s WeChat application, and the app hears of it (1004). */
    fun passWx(userId: Long) {
        state.auth.getValue(userId).let { it["wx"] = it.remove("wxApply") }
        socket.sendAuth(userId)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("stub server on ${server.baseUrl}")
        }
    }
}
