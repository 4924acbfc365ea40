package http

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.param.RxHttpJsonParam
import rxhttp.wrapper.param.RxHttpNoBodyParam

/**
 * The app's request builders over RxHttp: key/value requests go as a JSON body, queries as GET,
 * forms (with files) as a form or multipart body. Paths resolve against the server setting.
 */
object ApiClient {
    @JvmField
    val service = this

    @JvmStatic
    fun request(url: String): RxHttpJsonParam = RxHttp.postJson(url)

    @JvmStatic
    fun create(url: String): RxHttpJsonParam = RxHttp.postJson(url)

    @JvmStatic
    fun simpleRequest(url: String): RxHttpJsonParam = RxHttp.postJson(url)

    @JvmStatic
    fun forPath(url: String): RxHttpJsonParam = RxHttp.postJson(url)

    @JvmStatic
    fun get(url: String): RxHttpNoBodyParam = RxHttp.get(url)

    /** A web page's url, to which params such as the signed token are added. */
    @JvmStatic
    fun parse(url: String): RxHttpNoBodyParam = RxHttp.get(url)

    @JvmStatic
    fun forUrl(url: String): RxHttpNoBodyParam = RxHttp.get(url)

    @JvmStatic
    fun post(url: String): RxHttpFormParam = RxHttp.postForm(url)

    @JvmStatic
    fun postForm(url: String): RxHttpFormParam = RxHttp.postForm(url)

    @JvmStatic
    fun formRequest(url: String): RxHttpFormParam = RxHttp.postForm(url)

    @JvmStatic
    fun bodyRequest(url: String): RxHttpFormParam = RxHttp.postForm(url)

    @JvmStatic
    fun postMultipart(url: String): RxHttpFormParam = RxHttp.postForm(url).setMultiForm()
}


/** Adds a request param, as RxHttp's add does. */
fun <R : RxHttp<*, R>> R.param(key: String, value: Any?): R = add(key, value)
