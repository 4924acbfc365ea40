/* Stand-in for RxHttp 3.0.2 (not served): the factory that each request builder is for an OkHttp Call. */
package rxhttp.wrapper

import okhttp3.Call
import rxhttp.wrapper.param.Param

interface CallFactory {
    fun newCall(): Call
}

/** A call factory whose param has a body, so upload progress can be reported. */
interface BodyParamFactory : CallFactory {
    val param: Param<*>
}
