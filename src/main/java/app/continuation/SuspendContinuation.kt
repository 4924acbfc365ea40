/*
 * Continuation base that takes its context either explicitly or from the wrapped continuation, and
 * on release hands its intercepted form back to that context's interceptor.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class SuspendContinuation(cont: Continuation<Any?>?, private val contextBackend: CoroutineContext?) : BaseContinuationImpl(cont) {
    constructor(cont: Continuation<Any?>?) : this(cont, cont?.context)

    /**
     * Needs a context from one of the two sources, or this throws.
     */
    override val context: CoroutineContext
        get() = contextBackend!!

    @Transient
    private var intercepted: Continuation<*>? = null

    /**
     * Skips the interceptor when nothing is stored or the stored value is this object, then
     * overwrites the field with CompletedContinuation.
     */
    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this)
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)

        this.intercepted = CompletedContinuation
    }
}
