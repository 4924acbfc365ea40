package app.util

import androidx.annotation.StringRes
import app.ext.logError
import app.launcher.ToastUtil

/** A failure the user is told about: logged, and [messageId] shown as a toast. */
fun showErrorToast(@StringRes messageId: Int, t: Throwable) {
    logError(t)
    ToastUtil.show(messageId, false)
}

/** A failure the user is told about: logged, and [message] shown as a toast. */
fun showErrorToast(message: String, t: Throwable) {
    logError(t)
    ToastUtil.show(message, false)
}
