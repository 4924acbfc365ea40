/*
 * Builds a bind application form with a user id, a name and up to three photos, plus a query
 * button that looks the id up and a submit button that uploads the photos. photos is the one list
 * shared by ReportImageAdapter and PhotoDragCallback; it holds ImageItem entries followed by the
 * Int drawable id of the add tile while fewer than maxPhotoCount photos are picked. Picker
 * results, deletions and drags all change this same list and notify the adapter. Submit turns the
 * ImageItems into Files and sends them with the id and name through InviteApplyMapper on an io
 * thread behind a LoadingDialog.
 */
package com.js.ll.component.fragment

import adapter.ReportImageAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import ui.fragment.ToolbarFragment
import app.ui.BindSuccessConsumer
import app.viewmodel.ErrorLogConsumer3
import app.ui.ErrorResetConsumer
import app.ui.InviteApplyMapper
import callback.PhotoDragCallback
import app.ui.TextCounterWatcher
import app.ui.UserInfoBinder
import com.js.ll.R
import com.js.chat.entity.UserDetail
import app.databinding.PostEditBaseBinding
import app.dialog.LoadingDialog
import app.fragment.clearFragmentResult
import app.fragment.startMediaPicker
import http.ApiClient as HttpClient
import http.ResponseParser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import app.launcher.KeyboardUtils
import app.launcher.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.ObservableCall
import app.fragment.getSelectedPhotos
import app.fragment.applyTintedTitle

class BindUserFragment : ToolbarFragment<PostEditBaseBinding>(), ItemClickListener<Any>, ItemChildClickListener {

    /**
     * Counts list entries, tile included: once three photos are present the tile is dropped, so
     * the list never holds more than three entries.
     */
    private val maxPhotoCount = 3
    /**
     * Typed Any because it mixes ImageItem photos with the Int add-tile id; onItemClick tells them
     * apart by type.
     */
    private val photos = ArrayList<Any>()

    /** The picked photos and the trailing add tile, as the drag callback reads them. */
    val items: ArrayList<Any> get() = photos
    /**
     * Created on the first submit and reused afterwards.
     */
    @JvmField var loadingDialog: LoadingDialog? = null

    override fun onItemChildClick(i: Int, view: View) {
        if (view.id == R.id.iv_delete) {
            val recyclerView = binding.recyclerView
            val adapter = recyclerView.adapter
            // Example: a full list [p1, p2, p3] without a tile, delete at 1, gives [p1, p3]; its
            // last entry is not the tile, so the tile is appended at index 2.
            photos.removeAt(i)
            adapter?.notifyItemRemoved(i)
            // The add-photo placeholder always stays as the last item.
            val last = photos.lastOrNull()
            if (last != R.drawable.add_photo1) {
                photos.add(R.drawable.add_photo1)
                adapter?.notifyItemInserted(photos.lastIndex)
            }
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, item: Any, i: Int) {
        if (item is Int) {
            // Example: [p1, tile] has size 2, so maxCount is 3 - 2 + 1 = 2; the +1 offsets the
            // tile entry.
            startMediaPicker(this, maxCount = maxPhotoCount - photos.size + 1, selectedMode = 1)
        } else {
            // Only the tile is an Int and it sits last, so position i of a photo equals its index
            // among the ImageItems passed to the dialog.
            PhotoBrowseDialog.newInstance(ArrayList<ImageItem>().apply {
                photos.forEach {
                    if (it is ImageItem) add(it)
                }
            }, i, maxPhotoCount).show(childFragmentManager, "")
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.bind_record) {
            // Other menu items return false and keep their default handling.
            clearFragmentResult(R.id.to_bind_record_fragment)
            KeyboardUtils.hideSoftInputFromWindow(activity)
            return true
        }
        return false
    }

    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
        super.onActivityResult(i, i1, intent)
        if (i == 100 && i1 == Activity.RESULT_OK) {
            val entries = getSelectedPhotos(intent)
            // A null or empty pick leaves the list untouched.
            if (entries.isNullOrEmpty()) {
                return
            }
            val adapter = binding.recyclerView.adapter
            // New photos go in before the tile. Example: [p1, tile] plus two picks gives [p1, pA,
            // pB, tile], size 4 > 3, so the tile is removed and position 3 notified as removed.
            val i2 = photos.lastIndex
            photos.addAll(i2, entries)
            adapter?.notifyItemRangeInserted(i2, entries.size)
            if (photos.size > maxPhotoCount) {
                photos.removeLast()
                adapter?.notifyItemRemoved(photos.size)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        layoutId  = R.layout.bind_user_fragment
        setTitleRes(R.string.apply_bind)
        addClickIds(R.id.tv_query, R.id.bt_submit)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.bind_record, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val findItem = menu.findItem(R.id.bind_record)
        applyTintedTitle(Color.parseColor("#99161723"), findItem)
    }

    override fun onViewClick(binding: PostEditBaseBinding, view: View) {
        binding.run {
            when(view.id) {
                R.id.bt_submit -> {
                    // editText2 holds the user id, editText1 the name.
                    val useridx = editText2.text.toString()
                    if (useridx.isBlank()) {
                        ToastUtil.show(R.string.please_user_id, false)
                        // Leaves the whole binding.run block, so nothing is sent.
                        return@run
                    }
                    photos.mapNotNull {
                        if (it is ImageItem) {
                            File(it.path)
                        } else {
                            null
                        }
                    }.run {
                        if (isEmpty()) {
                            ToastUtil.show(R.string.please_upload_auth_photo, false)
                            // Leaves only the inner run over the file list; the branch ends right
                            // after it, so nothing is sent.
                            return@run
                        }
                        val name = editText1.text.toString()
                        var dialog = loadingDialog
                        if (dialog == null) {
                            dialog = LoadingDialog()
                            loadingDialog = dialog
                        }
                        // Keeps a second tap during a running submit from showing the dialog
                        // twice.
                        if (!dialog.isShowing()) {
                            dialog.showDialog(childFragmentManager, false)
                        }
                        val files = this
                        // fromCallable with subscribeOn(io) runs InviteApplyMapper's work off the
                        // main thread; doFinally hides the dialog on success, error or disposal
                        // alike.
                        val observable = Observable.fromCallable { files }
                            .subscribeOn(Schedulers.io())
                            .flatMap(InviteApplyMapper<List<File>, Observable<String>>(useridx, name, this@BindUserFragment))
                            .doFinally { loadingDialog?.dismiss() }
                        observable.lifeOnMain(this@BindUserFragment)
                            .subscribe(BindSuccessConsumer(this@BindUserFragment), ErrorLogConsumer3)
                    }
                }
                R.id.tv_query -> {
                    val useridx = editText2.text.toString()
                    if (useridx.isBlank()) {
                        ToastUtil.show(R.string.please_user_id, false)
                        return@run
                    }
                    val request = HttpClient.request("/api/v1/UserInfo/QueryUserCardVm")
                    request.add("useridx", useridx)
                    val parser = ResponseParser.wrap<UserDetail>(UserDetail::class.java)
                    val observable = ObservableCall(request, parser).lifeOnMain(this@BindUserFragment)
                    // Both the success binder and the error consumer receive the binding so each
                    // can update the shown user fields.
                    observable.subscribe(UserInfoBinder(this@run), ErrorResetConsumer<UserDetail>(this@run))
                }
            }
        }
    }

    override fun onBindingCreated(binding: PostEditBaseBinding, bundle: Bundle?) {
        binding.run {
            editText2.requestFocus()
            KeyboardUtils.showSoftInput(editText1, 100)
            editText1.addTextChangedListener(TextCounterWatcher(this))
            // The fragment keeps photos across view recreation, so the tile is only added when the
            // list is empty and never duplicated.
            if (photos.isEmpty()) photos.add(R.drawable.add_photo1)
            recyclerView.adapter = ReportImageAdapter(photos).also {
                it.itemClickListener = this@BindUserFragment
                it.eventHandler = this@BindUserFragment
            }
            // The drag callback reorders this same list, so submit sends photos in the order the
            // user dragged them into.
            val helper = ItemTouchHelper(PhotoDragCallback(this@BindUserFragment, photos))
            helper.attachToRecyclerView(recyclerView)
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
