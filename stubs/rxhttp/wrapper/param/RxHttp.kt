/* Stand-in for what RxHttp 3.0.2's compiler (rxhttp-compiler, not served) generates for this app:
 * the RxHttp request builders, toObservable, and the extensions of the app's "Response" parser
 * (toObservableResponse, toFlowResponse, toAwaitResponse). Relative urls resolve against the
 * default domain, which is the app's server setting. */
package rxhttp.wrapper.param

import app.net.ServerSetting
import http.ResponseParser
import kotlinx.coroutines.flow.Flow
import okhttp3.Call
import okhttp3.Request
import rxhttp.RxHttpPlugins
import rxhttp.toFlow
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Suppress("UNCHECKED_CAST")
open class RxHttp<P : AbstractParam<P>, R : RxHttp<P, R>>(override val param: P) : BodyParamFactory {
    private var assembled = false

    /** The full url, query included, after the param-assembly hook. */
    val url: String
        get() = assemble().url

    fun add(key: String, value: Any?): R = apply { param.add(key, value) } as R
    fun addAll(map: Map<String, *>): R = apply { param.addAll(map) } as R
    fun addHeader(key: String, value: String): R = apply { param.addHeader(key, value) } as R
    fun setAssemblyEnabled(enabled: Boolean): R = apply { param.setAssemblyEnabled(enabled) } as R

    private fun assemble(): P {
        if (!assembled) {
            assembled = true
            RxHttpPlugins.onParamAssembly(param)
        }
        return param
    }

    fun buildRequest(): Request = assemble().buildRequest()

    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())

    fun <T : Any> toObservable(parser: Parser<T>): ObservableCall<T> = ObservableCall(this, parser)

    companion object {
        /** Prefixes a relative [url] with the default domain. */
        private fun domain(url: String): String =
            if (url.startsWith("http://") || url.startsWith("https://")) url
            else ServerSetting.baseUrl + "/" + url.trimStart('/')

        // These builders take only the url, while the get, postForm and postJson that RxHttp
        // generates also take format arguments that fill placeholders in the url.
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(NoBodyParam(domain(url)))

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(FormParam(domain(url)))

        @JvmStatic
        fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(JsonParam(domain(url)))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam, RxHttpJsonParam>(param)

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param) {
    fun addFile(key: String, file: java.io.File): RxHttpFormParam = apply { param.addFile(key, file) }
    fun addFiles(key: String, fileList: List<*>): RxHttpFormParam = apply { param.addFiles(key, fileList) }
    fun setMultiForm(): RxHttpFormParam = apply { param.setMultiForm() }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any> RxHttp<*, *>.toObservable(): ObservableCall<T> =
    toObservable(SmartParser.wrap(typeOf<T>().javaType))

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any> CallFactory.toObservableResponse(): ObservableCall<T> =
    ObservableCall(this, ResponseParser.wrap(typeOf<T>().javaType))

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> =
    CallAwait(this, ResponseParser.wrap(typeOf<T>().javaType))

inline fun <reified T> CallFactory.toFlowResponse(): Flow<T> = toAwaitResponse<T>().toFlow()
