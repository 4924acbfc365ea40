package app.dialog

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.functions.Consumer

/** Closes [dialog] when the timer fires, as after the "too short" notice of the record dialog. */
class DialogDismissConsumer(private val dialog: DialogFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        dialog.dismissAllowingStateLoss()
    }
}
