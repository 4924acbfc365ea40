/*
 * Adds the given comment to the moment held by the detail screen's view model, but only when that
 * moment's id equals the id passed in.
 */
package app.ui

import com.js.chat.entity.Moment.MomentComment
import io.reactivex.rxjava3.functions.Consumer

class CommentInsertConsumer<T : Any>(private val dynamicDetailFragment: DynamicDetailFragment, private val data: Int) : Consumer<T> {

    override fun accept(comment: T) {
        comment as MomentComment
        val viewModel = dynamicDetailFragment.viewModel
        val moment = viewModel.momentLiveData.value
        if (moment?.id == data) {
            moment.insertComment(comment)
            // Setting the value again, even with the same object, makes LiveData notify its
            // observers, so the changed comments get redrawn.
            viewModel.momentLiveData.value = moment
        }
    }
}
