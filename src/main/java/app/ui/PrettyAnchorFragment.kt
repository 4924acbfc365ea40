package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.adapter.ItemClickListener
import app.databinding.ImageRowBinding
import app.dialog.AccostDialog
import app.fragment.openUserCenterWithType
import app.viewmodel.HotRankListVM
import com.js.ll.R
import com.js.chat.entity.UserProfile2
import ui.fragment.BaseBindingFragment

class PrettyAnchorFragment : BaseBindingFragment(), ItemClickListener<UserProfile2> {

    private val viewModel: HotRankListVM by viewModels()

    private val tabId: Int by androidx.activity.l_2.V(DEFAULT_TAB, this, "tabId")

    override fun onItemClick(
        group: ViewGroup?,
        view: View,
        item: UserProfile2,
        position: Int
    ) {
        openUserCenterWithType(item.useridx, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_today_luck -> {
                AccostDialog().showDialog(childFragmentManager, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.pretty_anchor_fragment
        // The tab id is copied into the view model in onCreate, before onBindingCreated starts
        // observing rankList.
        viewModel.type = tabId
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ImageRowBinding
        binding.clickListener = this
        // Pull-to-refresh calls refresh and scrolling to the end calls loadMore. Both results
        // arrive through rankList.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.recyclerView.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Observing with viewLifecycleOwner ties updates to the view. The view model outlives it,
        // so a recreated view rebinds to the same list.
        viewModel.rankList.observe(viewLifecycleOwner, MemberListUpdater(binding, this))
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
