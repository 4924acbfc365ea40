package app.ui

import androidx.activity.l_2
import m9.b_2
import http.code

class ErrorToastConsumer2<T>(private val fragment: LoginFragment) : b_2<T> {
    override fun accept(e: T) {
        // Any value that is not a Throwable fails this cast.
        val error = e as Throwable
        // The loading state is dismissed before the error is passed on.
        fragment.dismissLoading()
        l_2.Y(error.code, error)
    }
}
