package app.common

import app.core.SignedParams
import app.net.ServerSetting
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import rxhttp.wrapper.param.Param

/**
 * RxHttp's param-assembly hook, run on every request before it is built: it points the moment and
 * upload hosts at the server setting, lets [headers] add the common headers, and signs the params.
 * [kind] is the variant number the app creates it with (19).
 */
class ParamAssembler(private val kind: Int, private val headers: Consumer<Param<*>>) : Consumer<Param<*>> {
    override fun accept(param: Param<*>) {
        val url = param.simpleUrl.toHttpUrlOrNull()
        if (url != null && url.host in SERVICE_HOSTS) {
            param.setUrl(ServerSetting.baseUrl + url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: ""))
        }
        headers.accept(param)
        param.add("timestamp", System.currentTimeMillis())
        param.add("sign", SignedParams.sign(param.keyValuePairs))
    }

    companion object {
        /** The hosts that the moment and upload urls name. */
        val SERVICE_HOSTS = setOf("proxy.example", "proxy.app.example", "api.example", "api.app.example")
    }
}
