/* Stand-in for RxHttp 3.0.2 (not served): reads a response body and converts it with Gson. */
package rxhttp.wrapper.utils

import com.google.gson.Gson
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.ParseException
import java.lang.reflect.Type

/** The body text after the result decoder; a failed HTTP status throws. */
fun Response.decodedBody(): String {
    val text = use { it.body?.string().orEmpty() }
    if (!isSuccessful) throw ParseException(code.toString(), message.ifEmpty { text }, request.url.toString())
    return RxHttpPlugins.onResultDecoder(text)
}

@Suppress("UNCHECKED_CAST")
fun <T> Response.convertTo(type: Type): T {
    val text = decodedBody()
    return if (type == String::class.java) text as T else Gson().fromJson(text, type)
}
