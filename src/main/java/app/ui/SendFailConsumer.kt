/*
 * RxJava consumer that shows the send-failed, please-retry toast together with each received
 * Throwable. The companion instance can be shared.
 */
package app.ui

import com.js.ll.R

class SendFailConsumer<T> : io.reactivex.rxjava3.functions.Consumer<T & Any> {
    companion object {
        val instance = SendFailConsumer<Any?>()
    }

    override fun accept(it: T & Any) {
        (it as Throwable).let {
            app.util.showErrorToast(R.string.send_fail_please_retry, it)
        }
    }
}
