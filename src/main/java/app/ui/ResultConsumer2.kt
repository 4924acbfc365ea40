/*
 * Receives one result from an RxJava stream, casts it to a Moment comment and inserts it into the
 * fragment's view model at the position given at construction.
 */
package app.ui

import com.js.chat.entity.Moment
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer2<T : Any>(
    private val target: DynamicListFragment,
    private val position: Int
) : Consumer<T> {
    override fun accept(t: T) {
        target.viewModel.insertComment(t as Moment.MomentComment, position)
    }
}
