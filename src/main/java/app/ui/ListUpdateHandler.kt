/*
 * Applies a nullable list of UserBrief rows to a refreshable list: it sets the binding's show
 * flag, stops both loading indicators, then builds a BlackListAdapter once or redraws the existing
 * one.
 */
package app.ui

import adapter.BlackListAdapter
import app.databinding.RefreshListBaseBinding2
import com.js.ll.component.fragment.BlackFragment
import com.js.chat.entity.UserBrief

class ListUpdateHandler(
    @JvmField val binding: RefreshListBaseBinding2,
    @JvmField val fragment: BlackFragment
):(List<Any>?)->Unit {

    override fun invoke(it:List<Any>?) {
        binding.setShowList(!it.isNullOrEmpty())
        binding.listView.setLoading(false)
        binding.refreshLayout.setRefreshing(false)
        val adapter = binding.listView.adapter
        // The first call needs a non-null list, as it!! throws on null; later calls use their
        // argument only for the show flag.
        if (adapter == null) {
            @Suppress("UNCHECKED_CAST")
            val listAdapter = BlackListAdapter(it!! as List<UserBrief>)
            listAdapter.eventHandler=fragment
            listAdapter.itemClickListener=fragment
            binding.listView.setAdapter(listAdapter)
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
