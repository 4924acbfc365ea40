package app.core

/** The signed-in account: its user id and login token, and the sign-in credential it came from. */
object SessionCache {
    @JvmField
    var userId: Long = 0L

    @JvmField
    var token: String? = null

    @JvmField
    var credential: String? = null
}
