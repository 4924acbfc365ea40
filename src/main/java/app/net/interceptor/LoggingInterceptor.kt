/*
 * Interceptor that, only while h_2.a is true, logs the outgoing request's method, url, headers and
 * body, then always rebuilds the request with a fresh g_2 instance attached and passes it to
 * chain.b. The default headers go into a separate builder copied from the request and feed only
 * the log text, so the request that continues carries none of them. Any failure while building the
 * log is caught and reported through kc.h_2.a.b, so logging never stops the call.
 */
package app.net.interceptor

import app.source.c
import mb.b0_2
import mb.s_2
import mb.v_2
import mb.x_2
import rb.f_2
import wc.g_2
import wc.h_2
import java.io.IOException

// Prints the request start log with the headers OkHttp adds, then tags the request before proceeding
class LoggingInterceptor(val client: v_2): s_2 {

    @Throws(IOException::class)
    override fun a(chain: f_2): b0_2 {
        val dispatcher = client.j
        val isDebug = h_2.a
        var request = chain.e
        if (isDebug) {
            try {
                val headers = request.c_3
                val builder = x_2.a_2(request)
                val url = request.a
                var log = "<------ ${"rxhttp/3.0.2"} ${c.b()} request start ------>\n"
                log += "${request.b} $url"
                request.d?.run {
                    this.b()?.let {
                        builder.c("Content-Type", it.a)
                    }
                    val length = this.a()
                    // A length of -1 is logged as chunked transfer; any other length replaces a
                    // Transfer-Encoding entry with Content-Length.
                    if (length != -1L) {
                        builder.c("Content-Length", length.toString())
                        builder.c_3.d("Transfer-Encoding")
                    } else {
                        builder.c("Transfer-Encoding", "chunked")
                        builder.c_3.d("Content-Length")
                    }
                }
                // Each default is added only when the original headers lack it, and
                // Accept-Encoding gzip is also left out when a Range header is present.
                if (headers.a("Host") == null) {
                    builder.c("Host", h_2.b(url))
                }
                if (headers.a("Connection") == null) {
                    builder.c("Connection", "Keep-Alive")
                }
                if (headers.a("Accept-Encoding") == null && headers.a("Range") == null) {
                    builder.c("Accept-Encoding", "gzip")
                }
                dispatcher.f(url)
                if (headers.a("User-Agent") == null) {
                    builder.c("User-Agent", c.b())
                }
                log += "\n" + h_2.g(builder.b().c_3)
                request.d?.run {
                    log += "\n"
                    val contentEncoding = headers.a("Content-Encoding")
                    // A Content-Encoding other than identity or gzip, matched without case, logs
                    // just the byte count from a(); otherwise the body is read through h_2.h and
                    // decoded with charset h_2.c_3.
                    log = if (contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true) && !contentEncoding.equals("gzip", ignoreCase = true)) {
                        "$log(binary ${this.a()}-byte encoded body omitted)"
                    } else {
                        val buffer = h_2.h(this)
                        val charset = h_2.c_3
                        log + h_2.a(charset, buffer)
                    }
                }
                kc.h_2.a.a(log)
            } catch (e: Throwable) {
                kc.h_2.a.b("Request start log printing failed", e)
            }
        }
        // Runs whether or not logging ran, and starts from the unmodified request.
        request = x_2.a_2(request).apply { e(g_2::class.java, g_2()) }.b()
        return chain.b(request)
    }

}
