/*
 * Rx error consumer that ignores the throwable and shows the upload-failed toast.
 */
package app.ui

object UploadErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        app.launcher.toast(com.js.ll.R.string.upload_fail_try_again, false)
    }
}
