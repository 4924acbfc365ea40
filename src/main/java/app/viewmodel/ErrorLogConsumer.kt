package app.viewmodel

object ErrorLogConsumer : m9.b_2<Throwable> {
    override fun accept(it: Throwable) {
        // Only passes the throwable on and changes no view-model state.
        androidx.activity.l_2.a0(it)
    }
}
