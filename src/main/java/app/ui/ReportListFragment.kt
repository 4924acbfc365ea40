/*
 * Shows a paged list of report records for one report type, taken from the "type" argument, and
 * handles taps on a row's photos and buttons. The view model owns the list. A LiveData observer
 * passes each update to the list handler, and pull-to-refresh and load-more call back into the
 * view model. The cancel button sends its own retract request and removes the row when it
 * succeeds. The two other action buttons go through the view model's retract and redraw the row.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import app.adapter.ItemChildClickListener
import app.databinding.RefreshLoadMoreBaseBinding
import app.fragment.startConversation
import app.launcher.InsetsHelper
import app.viewmodel.ReportViolationViewModel
import com.js.ll.R
import com.js.ll.component.view.LoadMoreRecyclerView
import com.js.chat.entity.TradeRecord
import io.reactivex.rxjava3.functions.Consumer
import ui.fragment.BaseBindingFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class ReportListFragment : BaseBindingFragment<ViewDataBinding>(), ItemChildClickListener {

    companion object Companion {
        const val DEFAULT_TYPE = 0
    }

    val viewModel by viewModels<ReportViolationViewModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        layoutId = R.layout.report_list_fragment
        // requireArguments throws IllegalStateException when no arguments were set; a missing
        // "type" key reads as 0.
        viewModel.reportType = requireArguments().getInt("type")
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as RefreshLoadMoreBaseBinding
        InsetsHelper.applyPaddingInsets(binding.recyclerView)
        // The first page builds the list; every later change redraws the whole list.
        val pages = ListLoadHandler(binding, this)
        viewModel.listLiveData.observe(viewLifecycleOwner) { pages(it) }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.recyclerView.setOnLoadMoreListener { viewModel.loadMore() }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onItemChildClick(position: Int, view: View) {
        // A position that no longer exists in the current list gives null, and the click is
        // ignored.
        val item = viewModel.currentList().getOrNull(position) ?: return
        when (view.id) {
            // The three photo views open the viewer at page 0, 1 or 2 of the record's images.
            R.id.iv_photo1 -> showImagePreview(0, item) // 图片点击预览
            R.id.iv_photo2 -> showImagePreview(1, item)
            R.id.iv_photo3 -> showImagePreview(2, item)
            R.id.tv_cancel_report -> {  // 撤销举报
                // The view is looked up at call time, so once the fragment's view is gone the
                // notification does nothing.
                val onRetracted = { index: Int ->
                    getView()?.findViewById<LoadMoreRecyclerView>(R.id.recyclerView)?.adapter?.notifyItemRemoved(index)
                }
                // the retract request uses type 2 for report type 1, otherwise type 1
                val type = if (viewModel.reportType == 1) 2 else 1
                val param = RxHttp.postJson("/api/v1/ReportViolations/Retract")
                param.add("id", item.id)
                param.add("type", type)
                val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
                // The item leaves items only in the success callback, found again by id, and then its
                // row removal is announced. Errors are only logged.
                ObservableCall(param, parser).lifeOnMain(viewModel).subscribe(Consumer<String> {
                    // When the item has left the list while the request was in flight, for example
                    // after a refresh, the index is -1 and nothing is removed.
                    val index = viewModel.currentList().indexOfFirst { it.id == item.id }
                    if (index >= 0) {
                        viewModel.removeItem(index)
                        onRetracted(index)
                    }
                }, ErrorLogConsumer)
            }
            R.id.tv_no_agree -> {    // 否决
                // The argument is -1 here and 1 for the agree button. The callback redraws the row
                // at the clicked position, not at a position found again by id.
                viewModel.retract(-1, item) {
                    getView()?.findViewById<LoadMoreRecyclerView>(R.id.recyclerView)?.adapter?.notifyItemChanged(position)
                }
            }
            R.id.tv_agree -> {  //同意
                viewModel.retract(1, item) {
                    getView()?.findViewById<LoadMoreRecyclerView>(R.id.recyclerView)?.adapter?.notifyItemChanged(position)
                }
            }
            R.id.tv_chat -> {   //发起聊天
                startConversation(item.otherId(), this, null)
            }
        }
    }
    /**
     * Wraps each file URL in an ImageItem. When files is null the viewer gets an empty list.
     */
    fun showImagePreview(index: Int, item: TradeRecord) {
        val photoList = ArrayList<ImageItem>()
        if (item.files != null) {
            item.files.forEach {
                photoList.add(ImageItem(it.url))
            }
        }
        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        PhotoBrowseDialog.newInstance(photoList, index, 3).show(childFragmentManager, "")
    }
}
