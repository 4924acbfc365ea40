package app.net

/**
 * The one setting that points the app at its API and socket server: the system property `ll.server`
 * (scheme, host and port, e.g. `http://127.0.0.1:8080`), else [DEFAULT], the README's local server.
 * The HTTP base URL, the absolute moment and upload URLs, and the socket address are all built from it.
 */
object ServerSetting {
    const val PROPERTY = "ll.server"
    const val DEFAULT = "http://127.0.0.1:8080"

    val baseUrl: String
        get() = (System.getProperty(PROPERTY) ?: DEFAULT).trimEnd('/')

    /** The WebSocket address on the same server. */
    val socketUrl: String
        get() = baseUrl.replaceFirst("http", "ws") + "/socket"
}
