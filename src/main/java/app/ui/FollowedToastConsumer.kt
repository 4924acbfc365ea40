package app.ui

import app.launcher.ToastUtil
import com.js.ll.R
import m9.b_2

/**
 * The emitted string is ignored; every emission shows the same toast.
 */
object FollowedToastConsumer : b_2<String> {
    override fun accept(t: String) {
        ToastUtil.show(R.string.followed, false)
    }
}
