/*
 * Adapts a suspend lambda to SuspendSource; each await runs the lambda anew.
 */
package rxhttp.await

import source.SuspendSource

class LambdaAwaitable<T>(private val block: suspend () -> T) : SuspendSource<T> {
    override suspend fun await() = block()
}
