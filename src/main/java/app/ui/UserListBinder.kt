/*
 * Binds a loaded list of moments to the dynamic list. It first clears the loading and refreshing
 * indicators. The first call builds a DynamicAdapter wired to the fragment and the delete popup,
 * and later calls only redraw.
 */
package app.ui

import adapter.DynamicAdapter
import app.adapter.ItemClickListener
import app.databinding.RefreshListBaseBinding
import com.js.chat.entity.Moment

class UserListBinder(
    private val parent: MyDynamicFragment,
    private val binding: RefreshListBaseBinding
) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        binding.run {
            recyclerView.setLoading(false)
            refreshLayout.isRefreshing = false
            // An empty list passes false here.
            setRefreshing(list.isNotEmpty())
            recyclerView.run {
                if (adapter == null) {
                    // Unchecked cast, so a non-Moment element fails only when the adapter reads
                    // it.
                    @Suppress("UNCHECKED_CAST")
                    DynamicAdapter(list as List<Moment>).apply {
                        eventHandler = this@UserListBinder.parent
                        // The fragment must implement ItemClickListener, or this cast throws.
                        itemClickListener = this@UserListBinder.parent as ItemClickListener<Moment>
                        commentReplyListener = ReplyAction(this@UserListBinder.parent)
                        pointClickListener =
                            DeletePopupHandler(this@UserListBinder.parent, binding)
                        this@run.adapter = this
                    }
                } else {
                    // Later lists are never handed to the adapter. The redraw shows new items only
                    // if the first list object itself was updated.
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
