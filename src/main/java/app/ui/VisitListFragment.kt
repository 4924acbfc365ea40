/*
 * Lists rows from VisitorListViewModel in a RecyclerView with pull-to-refresh and load-more, with
 * the view model's type taken from the fragment's "type" argument. Each listData emission stops
 * both loading indicators, sets the binding's show flag and either builds the adapter or redraws
 * it. Tapping a row opens that user's centre.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.VisitorAdapter
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.compat2.MultiListener
import app.databinding.LoadMoreBinding
import app.fragment.openUserCenterWithType
import app.launcher.InsetsHelper
import app.viewmodel.VisitorListViewModel
import com.js.ll.R
import com.js.chat.entity.UserProfile
import ui.fragment.BaseBindingFragment

class VisitListFragment : BaseBindingFragment<ViewDataBinding>(), ItemChildClickListener, ItemClickListener<Any> {

    companion object {
        @JvmField
        val defaultType = 0
    }

    /**
     * Child clicks are accepted and ignored.
     */
    override fun onItemChildClick(position: Int, view: View) {
    }

    override fun onItemClick(group: ViewGroup, view: View, item: Any, position: Int) {
        // Items must be UserProfile, or the cast throws.
        openUserCenterWithType(this,(item as UserProfile).userIdx, 0)
    }

    val viewModel: VisitorListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.visit_list_fragment
        // requireArguments throws when the fragment has no arguments; Bundle.getInt gives 0 when
        // "type" is absent.
        viewModel.type=requireArguments().getInt("type")
    }


    override fun onBindingCreated(binding:ViewDataBinding, savedInstanceState:Bundle?) {
        (binding as LoadMoreBinding).apply {
            InsetsHelper.addPaddingStatus(recyclerView)
            viewModel.listData.observe(viewLifecycleOwner){
                recyclerView.setLoading(false)
                refreshLayout.setRefreshing(false)
                // The binding's flag shows the list when it has rows, else the empty layout.
                setLoading(it.isNotEmpty())
                val adapter = recyclerView.adapter
                if (adapter == null) {
                    // The adapter is built once on the view model's list; later emissions
                    // only call notifyDataSetChanged.
                    val listAdapter = VisitorAdapter(it)
                    listAdapter.eventHandler = this@VisitListFragment
                    listAdapter.itemClickListener = this@VisitListFragment
                    recyclerView.setAdapter(listAdapter)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
            refreshLayout.setOnRefreshListener(MultiCallback(this@VisitListFragment,1))
            recyclerView.setOnLoadMoreListener(MultiListener(this@VisitListFragment,24))
        }
    }

}
