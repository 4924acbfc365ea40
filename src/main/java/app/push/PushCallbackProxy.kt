/*
 * Push result callback where only registration has an effect: the code and register id become a
 * PushRegistration with fixed id and channel strings, which goes to ActionRegistry.
 */
package app.push

import app.core.ActionRegistry
import com.heytap.msp.push.callback.ICallBackResultService
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Forwards every callback except onRegister to a proxy that ignores it: only the registration is used.
 */
internal class PushCallbackProxy : ICallBackResultService {

    /**
     * Every method of this interface returns nothing, so a handler that always returns null fits
     * all of them.
     */
    private val delegate = Proxy.newProxyInstance(ICallBackResultService::class.java.classLoader, arrayOf(ICallBackResultService::class.java), InvocationHandler { _, _, _ -> null }) as ICallBackResultService

    override fun onError(code: Int, message: String?) {
        delegate.onError(code, message)
    }

    override fun onGetNotificationStatus(code: Int, status: Int) {
        delegate.onGetNotificationStatus(code, status)
    }

    override fun onGetPushStatus(code: Int, status: Int) {
        delegate.onGetPushStatus(code, status)
    }

    override fun onRegister(code: Int, registerId: String?) {
        // Success needs code 0 and a non-null id; otherwise the token is the code as text, so code
        // 14 gives "14" and code 0 with no id gives "0".
        val registration = if (code == 0 && registerId != null) {
            PushRegistration("AndroidOPPO", "oppo", token = registerId)
        } else {
            PushRegistration("AndroidOPPO", "oppo", token = "$code")
        }
        // Both outcomes are registered; only the token tells them apart.
        ActionRegistry.register(registration)
    }

    override fun onSetPushTime(code: Int, pushTime: String?) {
        delegate.onSetPushTime(code, pushTime)
    }

    override fun onUnRegister(code: Int) {
        delegate.onUnRegister(code)
    }
}
