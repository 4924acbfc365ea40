/* Stand-in for RxHttp 3.0.2 (com.github.liujingxing.rxhttp, not served): RxHttpPlugins, the shared
 * OkHttpClient, the param-assembly hook and the result decoder. */
package rxhttp

import io.reactivex.rxjava3.functions.Consumer
import androidx.arch.core.util.Function
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    private var okClient: OkHttpClient? = null
    private var onParamAssembly: Consumer<in Param<*>>? = null
    private var resultDecoder: Function<in String, String>? = null

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins = apply { okClient = client }

    /** Log settings: whether to log, whether to print long logs in segments, JSON indent. */
    var debug = false
        private set
    var segmentPrint = false
        private set
    var indentSpaces = 0
        private set

    @JvmStatic
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int): RxHttpPlugins = apply {
        this.debug = debug
        this.segmentPrint = segmentPrint
        this.indentSpaces = indentSpaces
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okClient ?: OkHttpClient().also { okClient = it }

    @JvmStatic
    fun setOnParamAssembly(hook: Consumer<in Param<*>>?): RxHttpPlugins = apply { onParamAssembly = hook }

    @JvmStatic
    fun setResultDecoder(decoder: Function<in String, String>?): RxHttpPlugins = apply { resultDecoder = decoder }

    /** Runs the assembly hook on [param] unless the param has opted out. */
    @JvmStatic
    fun onParamAssembly(param: Param<*>): Param<*> {
        if (param.isAssemblyEnabled()) onParamAssembly?.accept(param)
        return param
    }

    /** Runs the decoder on a response body before it is parsed. */
    @JvmStatic
    fun onResultDecoder(body: String): String = resultDecoder?.apply(body) ?: body
}
