package com.js.ll.component.fragment

import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.l_2
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.chat.entity.MediaContent
import common.ImageBrowseDialog
import common.UploadFinallyAction
import app.databinding.RecyclerBinding
import app.dialog.LoadingDialog
import app.ui.AccostAlbumListUpdateAction
import app.ui.ErrorLogConsumer
import app.ui.RemoveItemConsumer
import album.model.ImageItem
import app.observer.ObserverAdapter
import picker.obtainPickResult
import picker.pickImage
import app.launcher.ToastUtil
import app.viewmodel.SpeechTechniqueViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AccostAlbumFragment : ToolbarFragment(), ItemChildClickListener, ItemClickListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    val loadingDialog by lazy { LoadingDialog() }

    val viewModel: SpeechTechniqueViewModel by viewModels()

    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("CheckResult")
    override fun deleteItem(position: Int, view: View) {
        val list = viewModel.listData.value ?: return
        // Returns silently when the list has not loaded or the position is no longer in it.
        val mc = list.getOrNull(position) ?: return
        val vm = viewModel
        val param = tc.l_2.a_2.c("/api/v1/SpeechTechnique/delete")
        tc.o_2.e(param, "id", mc.id)
        val parser = tc.c.b_2.a(typeOf<String>().javaType)
        // The removal consumer gets the list and position captured before the request, not the
        // values current when the response arrives.
        l_2.M(tc.i_2(param, parser), vm).c(RemoveItemConsumer(list, position, this@AccostAlbumFragment), ErrorLogConsumer.INSTANCE)
    }

    override fun showPreview(
        parent: ViewGroup,
        view: View,
        item: Any,
        position: Int,
    ) {
        // Items keep list order, so the tapped position indexes the same image in the browser.
        val items = viewModel.listData.value?.mapTo(ArrayList()) { ImageItem(it.id.toLong(), it.content, 0) } ?: return
        ImageBrowseDialog.newInstance(items, position, 0).show(childFragmentManager, "")
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code of the image picker
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val result = obtainPickResult(data) ?: return
            // Skips a second show when a result arrives while the dialog is already up.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(childFragmentManager, false)
            }
            val param = tc.l_2.a_2.d("/api/v1/SpeechTechnique/Add")
            param.e(1, "type")
            param.e(1, "fileType")
            param.e(result.width, "width")
            param.e(result.height, "height")
            param.f("file", result.path)
            param.i()
            val parser = tc.c.b_2.a(typeOf<MediaContent>().javaType)
            val observable = tc.i_2(param, parser).e(i9.b_2.a())
            l_2.J(s9.d_2(observable, UploadFinallyAction(this, 12)), this).c(
                m9.b_2<MediaContent> { item ->
                    viewModel.getList().add(0, item)
                    (binding as RecyclerBinding).recyclerView.adapter?.notifyItemInserted(0)
                },
                m9.b_2<Throwable> { l_2.a0(it) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleRes = R.string.accost_album
        layoutId = R.layout.accost_album_fragment
        addClickIds(R.id.bt_upload)
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as RecyclerBinding
        when (v.id) {
            R.id.bt_upload -> {
                // The cap is 9, the same count given to ObserverAdapter below. With no list loaded
                // yet the comparison is false and picking proceeds.
                val atMax = viewModel.listData.value?.size == 9
                // One image per pick, matching the single insert per upload result.
                if (atMax) ToastUtil.show(R.string.mac_upload_x_count, false) else pickImage(maxCount = 1)
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerBinding
        // Bound to the view lifecycle so updates stop when the view is destroyed.
        viewModel.listData.observe(viewLifecycleOwner, ObserverAdapter(9, AccostAlbumListUpdateAction(binding, this)))
    }
}
