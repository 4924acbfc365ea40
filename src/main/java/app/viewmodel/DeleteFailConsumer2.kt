/*
 * Shared error handler that shows a delete-failed toast carrying the thrown error.
 */
package app.viewmodel

import com.js.ll.R
import app.util.showErrorToast
import io.reactivex.rxjava3.functions.Consumer

/**
 * 删除失败
 */
object DeleteFailConsumer2 : Consumer<Any> {
    override fun accept(o: Any) {
        o as Throwable
        showErrorToast(R.string.delete_fail_try_again, o)
    }
}
