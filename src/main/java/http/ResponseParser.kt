package http

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.decodedBody
import java.lang.reflect.Type

/**
 * The app's "Response" parser: every API answer is the envelope {"code", "msg", "data"}. Code 0
 * gives `data` as the asked type (a String result is the data's text, "" when there is none); any
 * other code fails the call with a ParseException that carries the code and the message.
 */
open class ResponseParser<T> protected constructor(type: Type) : TypeParser<T>(type) {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val envelope = JsonParser.parseString(response.decodedBody()).asJsonObject
        val code = envelope.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        if (code != 0) {
            val msg = envelope.get("msg")?.takeIf { !it.isJsonNull }?.asString
            throw ParseException(code.toString(), msg, response.request.url.toString())
        }
        val data = envelope.get("data")?.takeIf { !it.isJsonNull }
        if (types[0] == String::class.java) {
            return (if (data == null) "" else if (data.isJsonPrimitive) data.asString else data.toString()) as T
        }
        return Gson().fromJson(data, types[0])
    }

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): ResponseParser<T> = ResponseParser(type)

        @JvmStatic
        fun <T> of(type: Type): ResponseParser<T> = ResponseParser(type)

        /** The parser for `wrapper<item>`, e.g. List<UserBrief>. */
        @JvmStatic
        fun <T> of(item: Type, wrapper: Class<*>): ResponseParser<T> =
            ResponseParser(TypeToken.getParameterized(wrapper, item).type)
    }
}

/** The error code a failed call carries: the envelope's code, or the HTTP status; -1 for other failures. */
val Throwable.code: Int
    get() = (this as? ParseException)?.errorCode?.toIntOrNull() ?: -1
