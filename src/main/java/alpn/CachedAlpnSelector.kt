/*
 * Wraps one lazily created AlpnSelector. The first selectProtocol or configure call whose socket
 * the factory accepts creates the delegate under this object's lock, and later calls reuse it.
 * Before that, a call with a rejected socket returns null or does nothing.
 */
package alpn

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

class CachedAlpnSelector(
  val factory: DelegateFactory
) : AlpnSelector {
  /** Created by [factory] for the first socket it accepts. */
  var delegate: AlpnSelector? = null

  override fun matches(socket: SSLSocket): Boolean {
    return factory.accepts(socket)
  }

  override fun selectProtocol(socket: SSLSocket): String? {
    // Only the check-and-create step is locked; the delegate's own call runs outside the lock.
    val selector = synchronized(this) {
      if (delegate == null && factory.accepts(socket)) {
        delegate = factory.create(socket)
      }

      delegate
    }
    return selector?.selectProtocol(socket)
  }

  override fun configure(
    socket: SSLSocket,
    protocol: String?,
    protocols: List<Protocol>
  ) {
    val selector = synchronized(this) {
      if (delegate == null && factory.accepts(socket)) {
        delegate = factory.create(socket)
      }

      delegate
    }
    selector?.configure(socket, protocol, protocols)
  }

  override fun isSupported(): Boolean = true

  interface DelegateFactory {
    fun accepts(socket: SSLSocket): Boolean
    fun create(socket: SSLSocket): AlpnSelector
  }
}
