package app.push

/**
 * The token holds the register id, or the result code as text when registration fails.
 */
class PushRegistration(val channel: String?, val vendor: String?, val token: String)
