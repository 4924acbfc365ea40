package alpn

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

interface AlpnSelector {
  /**
   * Returns whether this selector supports the given socket.
   */
  fun matches(socket: SSLSocket): Boolean

  /**
   * Returns the selected protocol, or null.
   */
  fun selectProtocol(socket: SSLSocket): String?

  fun configure(
    socket: SSLSocket,
    protocol: String?,
    protocols: List<Protocol>
  )

  /**
   * Unlike matches, this takes no socket, so it answers for the selector as a whole.
   */
  fun isSupported(): Boolean
}
