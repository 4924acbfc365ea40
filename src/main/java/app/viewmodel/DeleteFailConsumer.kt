/*
 * Like DeleteErrorConsumer, but takes its message from the delete_fail string resource instead of
 * literal text.
 */
package app.viewmodel

import com.js.ll.R
import app.util.showErrorToast
import io.reactivex.rxjava3.functions.Consumer

object DeleteFailConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        showErrorToast(R.string.delete_fail, it)
    }
}
