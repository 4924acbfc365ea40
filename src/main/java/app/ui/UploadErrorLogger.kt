package app.ui

object UploadErrorLogger : m9.b_2<Throwable> {
    override fun accept(t: Throwable) {
        // Every failure shows the same upload-failed message, whatever its type.
        t.toast(com.js.ll.R.string.upload_fail_try_again)
    }
}
