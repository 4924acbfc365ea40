/* Stand-in for RxHttp 3.0.2 (not served): the request params (GET query, POST form with files and
 * multipart, POST JSON) that build an OkHttp Request. */
package rxhttp.wrapper.param

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.callback.ProgressCallback
import java.io.File

/**
 * This stub has only GET and POST, while RxHttp's Method also has HEAD, PUT, PATCH and DELETE.
 */
enum class Method { GET, POST }

interface Param<P : Param<P>> {
    val method: Method

    /** The url without the query that GET params add. */
    val simpleUrl: String

    /** The full url, GET params included. */
    val url: String

    /** Every param added so far, in order; a list adds one pair per element. */
    val keyValuePairs: List<Pair<String, Any?>>

    fun setUrl(url: String): P
    fun add(key: String, value: Any?): P
    fun addHeader(key: String, value: String): P
    fun isAssemblyEnabled(): Boolean
    fun setAssemblyEnabled(enabled: Boolean): P
    fun buildRequest(): Request
}

@Suppress("UNCHECKED_CAST")
abstract class AbstractParam<P : AbstractParam<P>>(url: String, override val method: Method) : Param<P> {
    final override var simpleUrl: String = url
        private set
    override val keyValuePairs = ArrayList<Pair<String, Any?>>()
    var headersBuilder: Headers.Builder? = null
    private var assemblyEnabled = true

    override val url: String
        get() = simpleUrl

    override fun setUrl(url: String): P = apply { simpleUrl = url } as P
    override fun add(key: String, value: Any?): P = apply { keyValuePairs.add(key to value) } as P

    fun addAll(map: Map<String, *>): P = apply { map.forEach { (k, v) -> add(k, v) } } as P

    override fun addHeader(key: String, value: String): P = apply {
        (headersBuilder ?: Headers.Builder().also { headersBuilder = it }).add(key, value)
    } as P

    override fun isAssemblyEnabled() = assemblyEnabled
    override fun setAssemblyEnabled(enabled: Boolean): P = apply { assemblyEnabled = enabled } as P

    protected abstract fun requestBody(): RequestBody?

    override fun buildRequest(): Request {
        val builder = Request.Builder().url(url).method(method.name, requestBody())
        headersBuilder?.let { builder.headers(it.build()) }
        return builder.build()
    }
}

/** GET: the params go to the query string. */
class NoBodyParam(url: String) : AbstractParam<NoBodyParam>(url, Method.GET) {
    override val url: String
        get() {
            val builder = simpleUrl.toHttpUrl().newBuilder()
            keyValuePairs.forEach { (k, v) -> if (v != null) builder.addQueryParameter(k, v.toString()) }
            return builder.build().toString()
        }

    override fun requestBody(): RequestBody? = null
}

abstract class AbstractBodyParam<P : AbstractBodyParam<P>>(url: String) : AbstractParam<P>(url, Method.POST) {
    /** Set while an upload reports its progress. */
    var progressCallback: ProgressCallback? = null

    protected abstract fun body(): RequestBody

    override fun requestBody(): RequestBody {
        val body = body()
        val callback = progressCallback ?: return body
        return ProgressRequestBody(body, callback)
    }
}

/** POST form; multipart when files are added or [setMultiForm] is called. */
class FormParam(url: String) : AbstractBodyParam<FormParam>(url) {
    private val files = ArrayList<Pair<String, File>>()
    private var multipart = false

    fun addFile(key: String, file: File): FormParam = apply { files.add(key to file) }

    /** Adds each element, a File or a file path, as a file part under [key]. */
    fun addFiles(key: String, fileList: List<*>): FormParam = apply {
        fileList.forEach { addFile(key, it as? File ?: File(it.toString())) }
    }

    fun setMultiForm(): FormParam = apply { multipart = true }

    override fun body(): RequestBody {
        if (!multipart && files.isEmpty()) {
            val form = FormBody.Builder()
            keyValuePairs.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
            return form.build()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        keyValuePairs.forEach { (k, v) -> if (v != null) builder.addFormDataPart(k, v.toString()) }
        files.forEach { (k, f) ->
            builder.addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        return builder.build()
    }
}

/** POST JSON: the params form one JSON object, values keeping their types. */
class JsonParam(url: String) : AbstractBodyParam<JsonParam>(url) {
    override fun body(): RequestBody =
        Gson().toJson(keyValuePairs.toMap()).toRequestBody("application/json; charset=utf-8".toMediaType())
}

private class ProgressRequestBody(private val body: RequestBody, private val callback: ProgressCallback) : RequestBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercent = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val percent = if (total > 0) (written * 100 / total).toInt() else 0
                if (percent > lastPercent) {
                    lastPercent = percent
                    callback.onProgress(percent, written, total)
                }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
