package app.viewmodel

import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

object DeleteFailConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Uses the delete_fail string resource rather than inline text.
        androidx.activity.l_2.Y(R.string.delete_fail, it)
    }
}
