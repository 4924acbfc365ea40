/*
 * Shows the send-failed, please-retry toast for any error passed to this RxJava consumer.
 */
package app.ui

import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

object ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        app.util.showErrorToast(R.string.send_fail_please_retry, t)
    }
}
