/* Stand-in for RxHttp 3.0.2 (not served): the operators on an Await. */
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import rxhttp.wrapper.coroutines.Await

private fun <T> awaitOf(block: suspend () -> T): Await<T> = object : Await<T> {
    override suspend fun await(): T = block()
}

/** The result, or null after [onCatch] has seen the error. */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    try {
        await()
    } catch (e: Throwable) {
        onCatch?.invoke(e)
        null
    }

fun <T> Await<T>.onErrorReturn(map: suspend (Throwable) -> T): Await<T> = awaitOf {
    try {
        this@onErrorReturn.await()
    } catch (e: Throwable) {
        map(e)
    }
}

fun <T> Await<T>.onErrorReturnItem(item: T): Await<T> = onErrorReturn { item }

fun <T, R> Await<T>.map(transform: suspend (T) -> R): Await<R> = awaitOf { transform(this@map.await()) }

fun <T> Await<T>.timeout(timeMillis: Long): Await<T> {
    val upstream = this
    return awaitOf { withTimeout(timeMillis) { upstream.await() } }
}

fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> {
    val upstream = this
    return scope.async { upstream.await() }
}

fun <T> Await<T>.toFlow(): Flow<T> = flow { emit(this@toFlow.await()) }
