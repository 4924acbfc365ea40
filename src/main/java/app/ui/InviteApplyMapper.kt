/*
 * Turns a list of image file paths into a form POST that applies to invite the new user, with the
 * explanation and the images attached. It returns the call cast to R, and each successful response
 * pops the fragment's back stack.
 */
package app.ui

import com.js.ll.component.fragment.BindUserFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class InviteApplyMapper<T : Any, R : Any>(
    private val userIdx: String,
    private val explain: String,
    private val fragment: BindUserFragment,
) : Function<T, R> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun apply(fileList: T): R {
        val param = RxHttp.postForm("/api/v1/InviteNewUser/Apply")
        param.add("newUseridx", userIdx)
        param.add("explain", explain)
        // The input must be a List; the element type is not checked by this cast.
        param.addFiles("images", fileList as List<String>)
        val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
        // The pop runs in doOnNext, so it happens only on a successful emission and before
        // downstream subscribers get the value.
        return ObservableCall(param, parser).doOnNext(Consumer<String> {
            fragment.parentFragmentManager.popBackStack()
        }) as R
    }
}
