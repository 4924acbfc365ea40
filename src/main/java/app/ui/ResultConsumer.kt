package app.ui

import com.js.chat.entity.Moment

/**
 * Passes each comment to the view model, together with the request code fixed at construction.
 */
class ResultConsumer(private val target: MyDynamicFragment, private val requestCode: Int) :
    m9.b_2<Moment.MomentComment> {
    override fun accept(t: Moment.MomentComment) {
        target.dynamicViewModel.updateComment(t, requestCode)
    }
}
