/*
 * Publishes ApplyLogViewModel's list through a LoadMoreHandler over the binding. Pull-to-refresh
 * reloads page 1, and the list's load-more asks for the next page. Clicks on a row's children go
 * to the bound user's page or to the photo browser.
 */
package app.ui

import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.ItemChildClickListener
import app.databinding.EmptyRefreshListBaseBinding
import app.fragment.openUserCenterWithType
import app.viewmodel.ApplyLogViewModel
import com.js.ll.R
import ui.fragment.BaseBindingFragment

/**
 * One tab of the bind records: the applications in the state of the "type" argument (the tab),
 * paged; a head opens the bound user, a photo the photo browser.
 */
class BindRecordListFragment : BaseBindingFragment<ViewDataBinding>(), ItemChildClickListener {

    val viewModel: ApplyLogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.bind_record_list_fragment
        // requireArguments throws when no arguments were set, and a missing key gives 0. The
        // status is set here, before the list is first observed and loads.
        viewModel.status = requireArguments().getInt("type")
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as EmptyRefreshListBaseBinding
        val pages = LoadMoreHandler(binding, this)
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer { pages(it) })
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshData() }
        binding.listView.setOnLoadMoreListener { viewModel.loadMore() }
    }

    override fun onItemChildClick(position: Int, view: View) {
        // A position beyond the current list, as after a refresh shrank it, ignores the click.
        val item = viewModel.currentList().getOrNull(position) ?: return
        val index = when (view.id) {
            R.id.iv_head -> {
                openUserCenterWithType(this, item.newUseridx, 0)
                return
            }
            R.id.iv_photo1 -> 0
            R.id.iv_photo2 -> 1
            R.id.iv_photo3 -> 2
            else -> return
        }
        // The three photo views map to indexes 0 to 2 of the item's files, so iv_photo2 opens at
        // the second file; a row without files does nothing.
        val photos = item.files?.mapTo(ArrayList()) { ImageItem(it.url) } ?: return
        PhotoBrowseDialog.newInstance(photos, index, 6).show(childFragmentManager, "")
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
