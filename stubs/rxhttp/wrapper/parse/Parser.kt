/* Stand-in for RxHttp 3.0.2 (not served): parsers that turn an OkHttp Response into a value. */
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type

fun interface Parser<out T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

/** A parser for the generic type it is made with. */
abstract class TypeParser<T>(vararg val types: Type) : Parser<T>

/** Converts the (decoded) body straight to the type: a String stays the body text. */
open class SmartParser<T>(type: Type) : TypeParser<T>(type) {
    override fun onParse(response: Response): T = response.convertTo(types[0])

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
