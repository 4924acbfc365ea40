/* Stand-in for RxHttp 3.0.2 (not served): a response that could not be parsed, or that the server
 * answered with an error code. */
package rxhttp.wrapper.exception

import java.io.IOException

open class ParseException(
    val errorCode: String,
    message: String?,
    val requestUrl: String? = null,
) : IOException(message)
