/*
 * Takes a loaded list and stops the refresh and load-more indicators. It builds a result adapter
 * for the first list and only asks an existing adapter to redraw.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentRecordListBaseBinding
import adapter.SearchResultAdapter
import com.js.ll.component.view.LoadMoreRecyclerView

class ListResultHandler(
    private val binding:FragmentRecordListBaseBinding,
    private val listener:HotAnchorFragment):(List<Any>) -> Unit{
    override fun invoke(it:List<Any>){
        binding.refreshLayout.isRefreshing = false
        val view: LoadMoreRecyclerView = binding.loadMoreList
        view.loading = false
        val adapter: RecyclerView.Adapter<*>? = view.adapter
        if(adapter == null){
            view.adapter = SearchResultAdapter(it).also {
                // The listener must also implement app.adapter.ItemClickListener, or this cast
                // throws.
                @Suppress("UNCHECKED_CAST") it.itemClickListener = listener as app.adapter.ItemClickListener<Any>
                it.eventHandler = listener
            }
        }else{
            adapter.notifyDataSetChanged()
        }
    }
}
