package app.ui

import com.js.ll.R
import io.reactivex.functions.Consumer

object ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Every error shows the same send-failed, retry message.
        androidx.activity.l_2.Y(R.string.send_fail_please_retry, t)
    }
}
