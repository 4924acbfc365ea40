package app.viewmodel

object LivePriceErrorHandler {
    /**
     * Called like a function, as LivePriceErrorHandler(e), and it only forwards the error.
     */
    operator fun invoke(error: Throwable) {
        androidx.activity.l_2.a0(error)
    }
}
