package app.ui

import com.js.ll.component.fragment.BindUserFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InviteApplyMapper<T, R>(
    private val userIdx: String,
    private val explain: String,
    private val fragment: BindUserFragment,
) : Function<T, R> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun apply(fileList: T): R {
        val param = tc.l_2.a_2.d("/api/v1/InviteNewUser/Apply")
        param.e(userIdx, "newUseridx")
        param.e(explain, "explain")
        param.h("images", fileList as List<String>)
        val parser = tc.c.b_2.a(typeOf<String>().javaType)
        return tc.i_2(param, parser).k(Consumer<String> {
            fragment.parentFragmentManager.popBackStack()
        }) as R
    }
}
