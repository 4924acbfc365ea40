package app.ui

import app.databinding.BaseLoadingListBinding
import adapter.ContactAdapter

class UserListObserver(
     private val binding: BaseLoadingListBinding,
     private val viewModel: ContactListFragment,
 ) : Function1<List<Contact>?, Unit> {

     override fun invoke(p1: List<Contact>?) {
         // isLoading is true only when the list has items; it is false for a null or empty list.
         binding.isLoading = !p1.isNullOrEmpty()
         binding.recyclerView.apply {
             setLoading(false)
             // Both the list spinner and pull-to-refresh are stopped on every emission.
             binding.refreshLayout.isRefreshing = false
             if (adapter == null) {
                 val followMode = viewModel.viewModel.followMode
                 // The first call must be non-null. followMode is read only when the adapter is
                 // created, so later changes do not reach it.
                 adapter = ContactAdapter(followMode, p1!!).also {
                     it.eventHandler = viewModel
                     it.itemClickListener = viewModel
                 }
             } else {
                 adapter!!.notifyDataSetChanged()
             }
         }
     }
 }
