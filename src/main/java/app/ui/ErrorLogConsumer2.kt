package app.ui

import androidx.activity.l_2
import m9.b_2

object ErrorLogConsumer2 : b_2<Any> {
    /**
     * Same precondition: the argument must be a Throwable, or the cast throws.
     */
    override fun accept(throwable: Any) {
        l_2.a0(throwable as Throwable)
    }
}
