/*
 * Shows the blacklisted users in a list with pull-to-refresh and load-more, driven by
 * BlacklistViewModel's listLiveData through ListUpdateHandler. Tapping a row opens that user's
 * page, and the remove button calls BlacklistApi.remove and drops the row in its callback.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.fragment.ToolbarFragment
import app.ui.ListUpdateHandler
import com.js.ll.R
import com.js.chat.entity.UserBrief
import app.databinding.RefreshListBaseBinding2
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.core.BlacklistApi
import app.launcher.InsetsHelper
import app.viewmodel.BlacklistViewModel
import app.fragment.openUserCenterWithType

class BlackFragment : ToolbarFragment<RefreshListBaseBinding2>(), ItemClickListener<Any>, ItemChildClickListener {
    val viewModel: BlacklistViewModel by viewModels()

    override fun onItemChildClick(i: Int, view: View) {
        // getOrNull yields null for a position that is no longer in the list, which ends the
        // handler.
        val userBrief = viewModel.dataList().getOrNull(i) as UserBrief? ?: return
        if (view.id == R.id.bt_remove) {
            // The row is looked up again by user inside the callback passed to BlacklistApi.remove.
            BlacklistApi.remove(userBrief.useridx) {
                // Position i can shift before the callback runs, so the index is recomputed, and
                // the removal is skipped when the user is already gone.
                val index = viewModel.dataList().indexOfFirst { (it as? UserBrief)?.useridx == userBrief.useridx }
                if (index >= 0) viewModel.removeItem(index)
            }
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, item: Any, i: Int) {
        openUserCenterWithType(this, (item as UserBrief).useridx, 0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleRes(R.string.block_list)
        layoutId = R.layout.black_fragment
    }

    override fun onBindingCreated(binding: RefreshListBaseBinding2, bundle: Bundle?) {
        binding.run {
            InsetsHelper.applyPaddingInsets(listView)
            viewModel.listLiveData
                .observe(viewLifecycleOwner, Observer(ListUpdateHandler(this, this@BlackFragment)))
            // Paging and refresh are only forwarded to the view model, and their results come back
            // through listLiveData.
            listView.setOnLoadMoreListener { viewModel.loadMore() }
            refreshLayout.setOnRefreshListener { viewModel.refresh() }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
