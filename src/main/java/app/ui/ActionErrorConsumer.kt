package app.ui

import app.ext.logError
import app.launcher.ToastUtil
import com.js.ll.R
import io.reactivex.rxjava3.functions.Consumer

/** A follow ([type] 1) or unfollow (2) from the contact list failed. */
class ActionErrorConsumer(private val type: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        logError(t)
        if (type == 1) ToastUtil.show(R.string.followedError, false) else ToastUtil.show(t.message, false)
    }
}
