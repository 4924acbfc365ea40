package app.push

/**
 * The id names the push service and the channel its vendor. The token holds the register id, or
 * the result code as text when registration fails.
 */
class PushRegistration(@JvmField val id: String?, @JvmField val channel: String?, @JvmField val token: String)
