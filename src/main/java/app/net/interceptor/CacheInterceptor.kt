/*
 * Interceptor whose cache behaviour is picked by config.c. Values 2 and 4 first try a stored
 * response no older than config.b milliseconds, and 2 throws rc.a_2 when none is found. Value 5
 * turns to the stored response only when the network path throws. Stored responses are read
 * through cacheLazy, whose initializer CacheNotConfigured throws IllegalArgumentException, so each
 * path that reads it raises that error.
 */
package app.net.interceptor

import mb.b0_2
import mb.s_2
import mb.x_2
import rb.f_2
import java.io.IOException

class CacheInterceptor(val config: mc.a_2): s_2 {

    val cacheLazy = lazy<mc.b_2>(CacheNotConfigured)

    @Throws(IOException::class)
    override fun a(chain: f_2): b0_2 {
        // Modes 2 and 4 read the cache before the network; mode 2 fails when nothing is cached
        val cacheEnabled = isCacheMode(2, 4)
        var request = chain.e
        var response: b0_2? = null
        if (cacheEnabled) {
            response = getCachedResponse(request, config.b)
        }
        if (response == null && cacheEnabled && isCacheMode(2)) {
            throw rc.a_2()
        }
        if (response != null) return response
        try {
            response = chain.b(request)
            // Unless config.c is 1, the response returned comes from cacheLazy.value.a() rather
            // than from chain.b.
            if (!isCacheMode(1)) {
                response = cacheLazy.value.a()
            }
            return response
        } catch (e: Throwable) {
            response = null
            // Mode 5 falls back to the cache when the network call fails
            if (isCacheMode(5)) {
                response = getCachedResponse(request, config.b)
            }
            if (response == null) throw e
            return response
        }
    }

    fun isCacheMode(vararg cacheValues: Int): Boolean = cacheValues.any { it == config.c }

    @Throws(IOException::class)
    fun getCachedResponse(request: x_2, cacheValidTime: Long): b0_2? =
        cacheLazy.value.get()?.takeIf { cacheValidTime == Long.MAX_VALUE || System.currentTimeMillis() - it.l <= cacheValidTime }

    object CacheNotConfigured : () -> Nothing {

        override fun invoke(): Nothing {
            throw IllegalArgumentException("Call 'setCache(File,long)' method to set the cache directory and size before using the cache")
        }

    }
}
