package app.core

/**
 * The account of the login in progress, kept until the socket login completes and it is saved.
 */
object SessionCache {
    @JvmField
    var userId = 0L

    @JvmField
    var token: String? = null

    @JvmField
    var loginType = 0

    // The same values under the names other callers use.
    var loginToken: String?
        get() = token
        set(value) {
            token = value
        }

    var loginState: Int
        get() = loginType
        set(value) {
            loginType = value
        }
}
