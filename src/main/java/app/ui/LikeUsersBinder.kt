/*
 * The first Moment creates a LikeUsersAdapter over its likeUsers, with the fragment as click
 * listener. Later calls only redraw the existing adapter and never pass in the new moment's list.
 */
package app.ui

import app.adapter.LikeUsersAdapter
import app.databinding.RecyclerBaseBinding
import com.js.chat.entity.Moment

class LikeUsersBinder(
    private val binding: RecyclerBaseBinding,
    private val owner: LikeListFragment
) : (Moment) -> Unit {
    override fun invoke(moment: Moment) {
        val b = binding

        b.run {
            if (recyclerView.adapter == null) {
                LikeUsersAdapter(moment.likeUsers).apply {
                    itemClickListener = owner
                    recyclerView.adapter = this
                }
            } else {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
