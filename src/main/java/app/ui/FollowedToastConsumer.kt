/*
 * Rx consumer that shows the "followed" toast on each emission and ignores the string itself.
 */
package app.ui

import app.launcher.ToastUtil
import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer as b_2

object FollowedToastConsumer : b_2<String> {
    override fun accept(t: String) {
        ToastUtil.show(R.string.followed, false)
    }
}
