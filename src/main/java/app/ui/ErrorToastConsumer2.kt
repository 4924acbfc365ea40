/*
 * Hides LoginFragment's loading state, then toasts the error's message, or its toString when the
 * message is null.
 */
package app.ui

import app.util.showErrorToast
import io.reactivex.rxjava3.functions.Consumer as b_2

class ErrorToastConsumer2<T : Any>(private val fragment: LoginFragment) : b_2<T> {
    override fun accept(e: T) {
        val error = e as Throwable
        fragment.dismissLoading()
        showErrorToast(error.message ?: error.toString(), error)
    }
}
