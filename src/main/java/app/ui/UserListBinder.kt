package app.ui

import adapter.DynamicAdapter
import app.databinding.RefreshListBaseBinding

class UserListBinder(
    private val parent: MyDynamicFragment,
    private val binding: RefreshListBaseBinding
) : (List<Any>) -> Unit {

    /**
     * Every emitted list ends both loading indicators; setRefreshing is told whether the list has
     * items.
     */
    override fun invoke(list: List<Any>) {
        binding.run {
            recyclerView.setLoading(false)
            refreshLayout.isRefreshing = false
            setRefreshing(list.isNotEmpty())
            recyclerView.run {
                // The first list creates the adapter with the parent handling events, clicks,
                // replies and the delete popup; later lists only redraw it.
                if (adapter == null) {
                    DynamicAdapter(list).apply {
                        eventHandler = parent
                        itemClickListener = parent
                        commentReplyListener = ReplyAction(parent)
                        pointClickListener =
                            DeletePopupHandler(parent, binding)
                        this@run.adapter = this
                    }
                } else {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
