/*
 * Shows the follow-failed error toast for the received error, but only when built with type 1; any
 * other type ignores it.
 */
package app.ui

import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

class FollowErrorConsumer<T : Any>(private val type: Int) : Consumer<T> {
    override fun accept(throwable: T) {
        if (type == 1) {
            app.util.showErrorToast(R.string.followedError, throwable as Throwable)
        }
    }
}
