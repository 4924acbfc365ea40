package app.socket

/** Closes the app's socket and forgets its log-in, so the next test class's app starts signed out. */
fun closeAppSocket() {
    SocketClient.keepAliveTask?.dispose()
    SocketClient.socket?.close(1000, null)
    SocketClient.socket = null
    SocketClient.account = null
    SocketClient.password = null
}
