package proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Answers every call of a proxied listener with nothing, for the callbacks nobody handles. */
class NoOpHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NoOpHandler()
    }
}
