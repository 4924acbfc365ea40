/*
 * Adapts an androidx Consumer into an RxJava one for delete results; next runs before the toast,
 * so an exception from it suppresses the toast.
 */
package app.viewmodel

import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer
import app.launcher.ToastUtil

/** 删除成功后透传 [next] 并提示 delete_success。 */
class DeleteSuccessConsumer(
    /** 删除成功后需要继续执行的下游消费者。 */
    private val next: androidx.core.util.Consumer<String>
) : Consumer<String> {
    override fun accept(it: String) {
        next.accept(it)
        ToastUtil.show(R.string.delete_success, false)
    }
}
