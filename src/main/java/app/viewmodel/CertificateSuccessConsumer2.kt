/*
 * Same chaining as CertificateSuccessConsumer: the result reaches next before the toast, and a
 * throw from next prevents the toast.
 */
package app.viewmodel

import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer
import app.launcher.ToastUtil

/** 成功后先透传给 [next]，再提示 certificate_success。 */
class CertificateSuccessConsumer2(
    /** 下游消费者。 */
    private val next: Consumer<in String>
) : Consumer<String> {
    override fun accept(it: String) {
        next.accept(it)
        ToastUtil.show(R.string.certificate_success, false)
    }
}
