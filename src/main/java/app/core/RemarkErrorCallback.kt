package app.core

import app.launcher.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

/** A remark the server refused: its message is shown and the dialog stays open. */
object RemarkErrorCallback : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.show(t.message, false)
    }
}
