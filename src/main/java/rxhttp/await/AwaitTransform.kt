/*
 * Runs a SuspendSource as a Deferred in a scope, wraps a source so each result is recorded in a
 * list, builds a RetrySource from a RequestConfig, and awaits a source or Deferred returning null
 * instead of throwing.
 */
package rxhttp.await

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import source.RequestConfig
import source.SuspendSource

fun <T> SuspendSource<T>.launchCoroutine(scope: CoroutineScope): Deferred<T> {
    val parentJob = scope.coroutineContext[Job]
    // The async runs under a SupervisorJob that is a child of the scope's Job (or has no parent if
    // the scope has none), so its failure stays in the Deferred rather than cancelling the scope,
    // while cancelling the scope still cancels it.
    val context = SupervisorJob(parentJob)
    return scope.async(context) { await() }
}

fun <T> SuspendSource<T>.toSuspendSource(list: ArrayList<Any?>): LambdaAwaitable<T> {
    // Each await of the wrapper awaits the source again and appends that result, so the list grows
    // by one per call.
    return LambdaAwaitable { await().also { list.add(it) } }
}

fun RequestConfig.buildConfig(
    readTimeoutMillis: Long = Long.MAX_VALUE,
    writeTimeoutMillis: Long = 0L,
    test: suspend (Throwable) -> Boolean = { true }
): RetrySource {
    val clientBuilder = RetrySource(
        readTimeoutMillis,
        writeTimeoutMillis,
        test,
        this
    )
    return clientBuilder
}

suspend fun <T> SuspendSource<T>.tryAwait(onError: ((Throwable) -> Unit)?): T? {
    try {
        return await()
    } catch (e: Throwable) {
        // A null return means either a failure or a null result; only onError tells the two apart.
        onError?.invoke(e)
    }
    return null
}

suspend fun <T> Deferred<T>.tryAwait(onError: ((Throwable) -> Unit)?): T? {
    try {
        return await()
    } catch (e: Throwable) {
        onError?.invoke(e)
    }
    return null
}
