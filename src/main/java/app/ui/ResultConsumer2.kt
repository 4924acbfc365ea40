package app.ui

import com.js.chat.entity.Moment
import m9.b_2

class ResultConsumer2<T>(
    private val target: DynamicListFragment,
    private val position: Int
) : b_2<T> {
    /**
     * Position is fixed at construction; a non-MomentComment value throws ClassCastException.
     */
    override fun accept(t: T) {
        target.viewModel.removeComment(t as Moment.MomentComment, position)
    }
}
