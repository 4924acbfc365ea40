/*
 * Lists the image items held by SpeechTechniqueViewModel and lets the user browse, delete and
 * upload them. A row tap opens a photo browser over the whole list, and a child tap posts a delete
 * and removes the row when the server answers. The upload button opens the media picker.
 * onActivityResult then posts the chosen photo as a multipart form behind a loading dialog and
 * inserts the returned item at the top.
 */
package com.js.ll.component.fragment

import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.chat.entity.MediaContent
import album.picker.PhotoBrowseDialog
import app.databinding.RecyclerBinding
import app.dialog.LoadingDialog
import app.ui.AccostAlbumListUpdateAction
import app.ui.ErrorLogConsumer
import app.ui.RemoveItemConsumer
import album.model.ImageItem
import app.observer.ObserverAdapter
import app.fragment.getFirstSelectedPhoto
import app.fragment.startMediaPicker
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import app.launcher.ToastUtil
import app.viewmodel.SpeechTechniqueViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import app.ext.logError

class AccostAlbumFragment : ToolbarFragment<ViewDataBinding>(), ItemChildClickListener, ItemClickListener<Any> {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Created on the first upload and then reused, so one dialog instance serves every request.
     */
    val loadingDialog by lazy { LoadingDialog() }

    val viewModel: SpeechTechniqueViewModel by viewModels()

    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("CheckResult")
    override fun onItemChildClick(position: Int, view: View) {
        // A tap before the list has loaded, or on a position no longer in it, does nothing.
        val list = viewModel.listData.value ?: return
        val mc = list.getOrNull(position) ?: return
        val vm = viewModel
        val param = RxHttp.postJson("/api/v1/SpeechTechnique/delete")
        param.add("id", mc.id)
        val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
        // The removal consumer gets the list and the item's position as they are when the
        // response arrives.
        ObservableCall(param, parser).lifeOnMain(vm).subscribe(Consumer<String> { result ->
            val current = vm.listData.value ?: return@Consumer
            // The item is looked up again by id; if another change already removed it, index is -1
            // and nothing is removed.
            val index = current.indexOfFirst { it.id == mc.id }
            if (index >= 0) RemoveItemConsumer<String>(current as MutableList<MediaContent>, index, this@AccostAlbumFragment).accept(result)
        }, ErrorLogConsumer)
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: Any,
        position: Int,
    ) {
        // Each row becomes an ImageItem built from its id and content, and the tapped position is
        // passed with the list; when there is no list, no browser opens.
        val items = viewModel.listData.value?.mapTo(ArrayList()) { ImageItem(it.id.toLong(), it.content, 0) } ?: return
        PhotoBrowseDialog.newInstance(items, position, 0).show(childFragmentManager, "")
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code of the image picker
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val result = getFirstSelectedPhoto(data) ?: return
            // Keeps the dialog from being shown twice when a second result arrives while an upload
            // is still running.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(childFragmentManager, false)
            }
            val param = RxHttp.postForm("/api/v1/SpeechTechnique/Add")
            param.add("type", 1)
            param.add("fileType", 1)
            param.add("width", result.width)
            param.add("height", result.height)
            // The picked photo's path and size go into the form, and setMultiForm makes it a
            // multipart request so the file part can be sent.
            param.addFile("file", File(result.path))
            param.setMultiForm()
            val parser = ResponseParser.wrap<MediaContent>(typeOf<MediaContent>().javaType)
            val observable = ObservableCall(param, parser).observeOn(AndroidSchedulers.mainThread())
            // doFinally dismisses the dialog on success, error or disposal; on success the new
            // item goes to index 0 and the adapter is told of only that one insertion.
            observable.doFinally { loadingDialog.dismiss() }.lifeOnMain(this).subscribe(
                Consumer<MediaContent> { item ->
                    (viewModel.currentList() as MutableList<MediaContent>).add(0, item)
                    (binding as RecyclerBinding).recyclerView.adapter?.notifyItemInserted(0)
                },
                Consumer<Throwable> { logError(it) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.accost_album)
        layoutId = R.layout.accost_album_fragment
        addClickIds(R.id.bt_upload)
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as RecyclerBinding
        when (v.id) {
            R.id.bt_upload -> {
                // With exactly 9 items a toast replaces the picker; a null list never counts as
                // full.
                val atMax = viewModel.listData.value?.size == 9
                if (atMax) ToastUtil.show(R.string.mac_upload_x_count, false) else startMediaPicker(this, maxCount = 1)
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerBinding
        // The observer is bound to the view's lifecycle, so a recreated view gets a fresh observer
        // for its own binding.
        viewModel.listData.observe(viewLifecycleOwner, ObserverAdapter(9, AccostAlbumListUpdateAction(binding, this)))
    }
}
