package app.core

import android.util.Base64
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.Param

/**
 * Adds the signed-in user's Authorization header (Base64 of "<userId>.<token>") to a request that
 * does not set its own, as the logout request does.
 */
class RequestHeaderInitializer : Consumer<Param<*>> {
    override fun accept(param: Param<*>) {
        val token = SessionCache.token ?: return
        if ((param as? AbstractParam<*>)?.headersBuilder?.get("Authorization") != null) return
        val authorization = "${SessionCache.userId}.$token"
        param.addHeader("Authorization", Base64.encodeToString(authorization.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
    }

    companion object {
        @JvmField
        val INSTANCE = RequestHeaderInitializer()
    }
}
