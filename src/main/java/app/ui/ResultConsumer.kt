package app.ui

import com.js.chat.entity.Moment

/**
 * Passes each comment to the view model, together with the request code fixed at construction.
 */
class ResultConsumer(private val target: MyDynamicFragment, private val requestCode: Int) :
    io.reactivex.rxjava3.functions.Consumer<Moment.MomentComment> {
    override fun accept(t: Moment.MomentComment) {
        target.dynamicViewModel.updateComment(t, requestCode)
    }
}
