/*
 * Observes the contact list. It sets the binding's loading flag from whether the list has entries
 * and stops both the list and refresh spinners. On the first delivery it builds a ContactAdapter
 * from the view model's type, with the fragment as event handler and click listener. Later
 * deliveries only notify the adapter.
 */
package app.ui

import app.databinding.BaseLoadingListBinding
import adapter.ContactAdapter
import app.adapter.ItemClickListener
import com.js.chat.entity.UserProfile

class UserListObserver(
     private val binding: BaseLoadingListBinding,
     private val viewModel: ContactListFragment,
 ) : Function1<List<UserProfile>?, Unit> {

     override fun invoke(p1: List<UserProfile>?) {
         binding.setLoading(!p1.isNullOrEmpty())
         binding.recyclerView.apply {
             setLoading(false)
             binding.refreshLayout.isRefreshing = false
             if (adapter == null) {
                 val followMode = viewModel.viewModel.type
                 // A null list on the first delivery throws here.
                 adapter = ContactAdapter(followMode, p1!!).also {
                     it.eventHandler = viewModel
                     @Suppress("UNCHECKED_CAST")
                 it.itemClickListener = viewModel as ItemClickListener<Any>
                 }
             } else {
                 adapter!!.notifyDataSetChanged()
             }
         }
     }
 }
