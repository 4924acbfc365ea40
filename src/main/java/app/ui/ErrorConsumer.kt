package app.ui

class ErrorConsumer<T>(private val fragment: ErrorHandlingFragment) : m9.b_2<T> {
    override fun accept(t: T) {
        t as Throwable
        // Loading is dismissed before the error is passed on.
        fragment.dismissLoading()
        androidx.activity.l_2.a0(t)
    }
}
