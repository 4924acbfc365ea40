package app.ui

import com.js.ll.R

/**
 * Shows the retry message for a send failure; every value must be a Throwable.
 */
class SendFailConsumer<T> : m9.b_2<T> {
    companion object {
        val instance = SendFailConsumer<Any?>()
    }

    override fun accept(it: T & Any) {
        (it as Throwable).let {
            androidx.activity.l_2.Y(R.string.send_fail_please_retry, it)
        }
    }
}
