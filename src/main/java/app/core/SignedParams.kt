package app.core

import java.security.MessageDigest

/**
 * Request signing: a signed request carries `timestamp` and `sign`, the md5 of its params sorted by
 * key ("k=v" joined by "&", a key's values joined by ",", nulls left out) followed by [signKey].
 */
object SignedParams {
    @JvmField
    val signKey = "com.js.ll"

    @JvmStatic
    fun sign(params: List<Pair<String, Any?>>): String {
        val text = params.filter { it.second != null }.groupBy({ it.first }, { it.second.toString() }).toSortedMap().entries
            .joinToString("&") { (k, v) -> "$k=${v.joinToString(",")}" } + signKey
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** The token a web page gets: the signed-in user, the time, and their signature. */
    @JvmStatic
    fun buildSignedParams(): String {
        val pairs = listOf("useridx" to SessionCache.userId, "token" to SessionCache.token, "timestamp" to System.currentTimeMillis())
        return pairs.joinToString(".") { it.second.toString() } + "." + sign(pairs)
    }
}
