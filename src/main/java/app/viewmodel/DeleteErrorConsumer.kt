/*
 * Stateless error handler passing a hard-coded delete-failure text and the error to
 * showErrorToast.
 */
package app.viewmodel

import app.util.showErrorToast
import io.reactivex.rxjava3.functions.Consumer

object DeleteErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        showErrorToast("删除失败，请稍后再试", it)
    }
}
