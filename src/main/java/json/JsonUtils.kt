package json

import com.google.gson.Gson
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * Gson, shared by the socket frames and the messages that carry JSON.
 */
object JsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun fromJson(json: String?, type: KType): Any? = gson.fromJson(json, type.javaType)
}
