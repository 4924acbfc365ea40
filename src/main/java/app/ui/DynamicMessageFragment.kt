/*
 * Shows a refreshable, load-more list of moment items from MyMomentsViewModel under a toolbar.
 * onCreate sets the title and layout before any binding exists. onBindingCreated then wires
 * refresh and load-more to dispatchers that hold this fragment, and observes the view model's
 * list. Each list update goes to MomentListUpdater for the lifetime of the view. Item clicks open
 * the moment detail, and child clicks open the poster's user center.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.fragment.openMomentDetail
import app.fragment.openUserCenterWithType
import app.databinding.LoadMoreRefreshBaseBinding
import app.viewmodel.MyMomentsViewModel
import com.js.chat.entity.MomentItem
import com.js.ll.R
import album.picker.CallbackDispatcher
import app.compat2.MultiListener
import app.observer.ObserverAdapter
import ui.fragment.ToolbarFragment

class DynamicMessageFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<Any>, ItemChildClickListener {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField
    val viewModel = viewModels<MyMomentsViewModel>()

    override fun onItemChildClick(i: Int, view: View) {
        // getOrNull ignores a click whose position is no longer in the current list, so a stale
        // index does nothing instead of throwing.
        viewModel.value.currentList().getOrNull(i)?.let {
            openUserCenterWithType(this, it.userId, DEFAULT_TYPE)
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, item: Any, i: Int) {
        // The clicked item is assumed to be a MomentItem; any other type would fail this cast.
        openMomentDetail(this, (item as MomentItem).momentId)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleRes(R.string.dynamic_notify)
        layoutId = R.layout.dynamic_message_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as LoadMoreRefreshBaseBinding

        binding.refreshLayout.setOnRefreshListener(MultiListener(this, 13))
        binding.listView.setOnLoadMoreListener(CallbackDispatcher(this, 20))

        viewModel.value.listLiveData.observe(viewLifecycleOwner, ObserverAdapter(18, MomentListUpdater(binding, this)))
    }
}
