package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.util.intArgument
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.ItemClickListener
import app.databinding.ImageRowBinding
import app.dialog.AccostDialog
import app.fragment.openUserCenterWithType
import app.viewmodel.HotRankListVM
import app.viewmodel.RecommendTabVM
import com.js.ll.R
import com.js.chat.entity.UserProfile2
import ui.fragment.BaseBindingFragment

class PrettyAnchorFragment : BaseBindingFragment<ImageRowBinding>(), ItemClickListener<UserProfile2> {

    @JvmField
    val viewModel = viewModels<HotRankListVM>()

    private val tabId: Int by intArgument(DEFAULT_TAB, this, "tabId")

    private val filterViewModel by activityViewModels<RecommendTabVM>()

    override fun onItemClick(
        group: ViewGroup,
        view: View,
        item: UserProfile2,
        position: Int
    ) {
        openUserCenterWithType(this, item.useridx, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_today_luck -> {
                AccostDialog().show(childFragmentManager, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.pretty_anchor_fragment
        // The tab id is copied into the view model in onCreate, before onBindingCreated starts
        // observing the list.
        viewModel.value.type = tabId
    }

    override fun onBindingCreated(binding: ImageRowBinding, savedInstanceState: Bundle?) {
        val viewModel = viewModel.value
        binding.setClickListener(this)
        // Pull-to-refresh calls refresh and scrolling to the end calls loadMore. Both results
        // arrive through listLiveData.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.recyclerView.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Observed before the list, so its first page already asks for the filter's range.
        filterViewModel.ageRange.observe(viewLifecycleOwner) { viewModel.ageRange = it }
        // Observing with viewLifecycleOwner ties updates to the view. The view model outlives it,
        // so a recreated view rebinds to the same list.
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer(MemberListUpdater(binding, this)))
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
