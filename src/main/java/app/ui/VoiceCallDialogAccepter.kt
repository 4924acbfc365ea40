/*
 * On each accepted Disposable, shows the dialog held in the fragment's dataModel unless it is
 * already showing, so repeated calls leave one dialog.
 */
package app.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class VoiceCallDialogAccepter<T>(
    private val fragment: FillInfoFragment
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        with(fragment) {
            if (!dataModel.value.isShowing())
                dataModel.value.showDialog(childFragmentManager, false)
        }
    }
}
