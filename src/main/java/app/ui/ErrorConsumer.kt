package app.ui
import app.ext.logError

class ErrorConsumer<T>(private val fragment: ErrorHandlingFragment) : m9.b_2<T> {
    override fun accept(t: T) {
        t as Throwable
        // Loading is dismissed before the error is passed on.
        fragment.dismissLoading()
        logError(t)
    }
}
