package app.viewmodel
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only passes the throwable on and changes no view-model state.
        androidx.activity.l_2.a0(it)
    }
}
