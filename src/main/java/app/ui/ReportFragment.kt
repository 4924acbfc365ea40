/*
 * Lets the user report another user by choosing one of eight report types, writing content,
 * attaching up to three screenshots and giving a phone number. The photos list is shared by the
 * image adapter and the drag helper. It holds ImageItem entries for chosen photos and an Int
 * drawable id as the add tile. Picked photos return through onActivityResult and are inserted
 * before that tile. On submit the form is validated and a loading dialog is shown. LoaderTask then
 * runs over the files on the io scheduler, and its result flows through ReportSubmitter to
 * ReportResultHandler, with errors logged.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import album.model.ImageItem
import album.picker.CallbackDispatcher
import album.picker.LoaderTask
import album.picker.PhotoBrowseDialog
import adapter.ReportImageAdapter
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.databinding.FragmentEditBaseBinding
import app.dialog.LoadingDialog
import app.fragment.getSelectedPhotos
import app.fragment.getUserId
import app.fragment.startMediaPicker
import app.launcher.KeyboardUtils
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.chat.entity.UserSession
import ui.fragment.ToolbarFragment
import java.io.File
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable

class ReportFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<Any>, ItemChildClickListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Index into the label list of the chosen report type. A value of -1 means nothing is chosen,
     * and submit refuses to proceed.
     */
    private var selectedIndex = -1

    /**
     * Resolved from the hosting activity's intent on first access, so the fragment must be
     * attached by then; DEFAULT_MODE is passed as the fallback argument.
     */
    val targetId = lazy {
        getUserId(requireActivity().intent, (DEFAULT_MODE).toLong())
    }

    /**
     * Caps the number of screenshots. It also sizes the picker request and triggers the trim after
     * picking.
     */
    private val maxPhotos = 3

    @JvmField var loadingDialog: LoadingDialog? = null

    /**
     * The add tile is appended in onBindingCreated and dropped once the list grows past maxPhotos.
     */
    val photos = ArrayList<Any>()

    private fun selectReportType(binding: FragmentEditBaseBinding, index: Int) {
        val views = listOf(
            binding.labelOne,
            binding.labelFour,
            binding.labelEight,
            binding.labelTwo,
            binding.labelThree,
            binding.labelFive,
            binding.labelSeven,
            binding.labelSix
        )
        // getOrNull lets the first selection, made while the index is -1, skip the deselect step.
        views.getOrNull(selectedIndex)?.isSelected = false
        views.getOrNull(index)?.isSelected = true
        selectedIndex = index
    }

    override fun onItemChildClick(i1: Int, view: View) {
        if (view.id == R.id.iv_delete) {
            val adapter = (binding as FragmentEditBaseBinding).listView.adapter
            // Deleting a photo frees room, so the add tile is put back at the end unless it is
            // already last. For example, deleting one of three photos leaves two photos plus the
            // tile.
            photos.removeAt(i1)
            adapter?.notifyItemRemoved(i1)
            if (photos.lastOrNull() != R.drawable.add_photo1) {
                photos.add(R.drawable.add_photo1)
                adapter?.notifyItemInserted(photos.lastIndex)
            }
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, item: Any, i1: Int) {
        if (item is Int) {
            // An Int item is the add tile. The +1 counts the tile itself, so with one photo plus
            // the tile (size 2) the picker may return up to 2 more.
            startMediaPicker(this, null, maxPhotos - photos.size + 1, 1, false)
        } else {
            // Only real photos go to the browser dialog, and the clicked position is passed on
            // unchanged.
            val list = ArrayList<ImageItem>()
            photos.forEach { e ->
                if (e is ImageItem) {
                    list.add(e)
                }
            }
            PhotoBrowseDialog.newInstance(list, i1, maxPhotos).show(childFragmentManager, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 100 is handled. A null or empty selection
        // leaves the list untouched.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val selected =
                getSelectedPhotos(data) ?: return

            if (selected.isEmpty()) {
                return
            }

            val adapter = (binding as FragmentEditBaseBinding).listView.adapter

            // New photos go before the last entry, the add tile. For example, [p1, tile] plus two
            // picks becomes [p1, q1, q2, tile]; its size of 4 is over maxPhotos, so the tile is
            // dropped.
            val oldIndex = photos.lastIndex
            photos.addAll(oldIndex, selected)
            adapter?.notifyItemRangeInserted(oldIndex, selected.size)
            if (photos.size > maxPhotos) {
                photos.removeLast()
                adapter?.notifyItemRemoved(photos.size)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        layoutId = R.layout.report_fragment
        setTitleRes(R.string.report)
        addClickIds(
            R.id.tv_advertising,
            R.id.tv_eroticism,
            R.id.tv_politically_sensitive,
            R.id.tv_cheat,
            R.id.tv_ensnare,
            R.id.tv_impersonate_official,
            R.id.tv_personal_abuse,
            R.id.tv_other_problem,
            R.id.bt_submit)

        // Pans the window instead of resizing it, and asks for the soft keyboard to be visible.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        binding as FragmentEditBaseBinding
        when (view.id) {
            R.id.bt_submit -> {
                // Checks run in a fixed order: type chosen, content not blank, at least one
                // screenshot, phone not blank. The first failure shows a toast and stops the
                // submit.
                if (selectedIndex == -1) {
                    ToastUtil.show(R.string.selected_report_type, false)
                    return
                }

                val views = arrayListOf(
                    binding.labelOne,
                    binding.labelFour,
                    binding.labelEight,
                    binding.labelTwo,
                    binding.labelThree,
                    binding.labelFive,
                    binding.labelSeven,
                    binding.labelSix
                )

                // Clamps the index to the last label. Indices 0 to 7 set by the click cases
                // already fall within the eight labels, so this normally leaves the index
                // unchanged.
                val reportType = if (selectedIndex <= views.lastIndex)
                    selectedIndex else views.lastIndex

                val files = ArrayList<File>()
                photos.forEach { e ->
                    if (e is ImageItem) {
                        files.add(File(e.path))
                    }
                }

                val content = binding.firstInput.text.toString()
                if (content.isBlank()) {
                    ToastUtil.show(R.string.input_report_content, false)
                    return
                }

                if (files.isEmpty()) {
                    ToastUtil.show(R.string.upload_report_screenshot, false)
                    return
                }

                val myPhone = binding.secondInput.text.toString().trim()
                if (myPhone.isBlank()) {
                    ToastUtil.show(R.string.please_input_self_phone, false)
                    return
                }

                // Creates the dialog once and reuses it on later submits, showing it only when it
                // is not already on screen.
                val d = loadingDialog ?: LoadingDialog().also { loadingDialog = it }
                if (!d.isShowing) {
                    d.show(childFragmentManager, false)
                }

                // Runs on the io scheduler; the dispatcher is called when the chain terminates
                @Suppress("UNCHECKED_CAST")
                val single = Observable.fromCallable(LoaderTask(files, 3) as Callable<List<String>>)
                    .subscribeOn(Schedulers.io())
                    .flatMap(ReportSubmitter(this, reportType, myPhone, views, content))
                // lifeOnMain binds the chain to this fragment's lifecycle on the main thread.
                // ReportResultHandler receives the result, and ThrowableLogger receives any error.
                single.doFinally(CallbackDispatcher(this, 27)).lifeOnMain(this)
                    .subscribe(ReportResultHandler(this), ThrowableLogger)
            }
            // Each label id maps to a fixed index 0 to 7 into the label list used by
            // selectReportType.
            R.id.tv_advertising -> {
                selectReportType(binding, 0)
            }
            R.id.tv_eroticism -> {
                selectReportType(binding, 1)
            }
            R.id.tv_politically_sensitive -> {
                selectReportType(binding, 2)
            }
            R.id.tv_cheat -> {
                selectReportType(binding, 3)
            }
            R.id.tv_ensnare -> {
                selectReportType(binding, 4)
            }
            R.id.tv_impersonate_official -> {
                selectReportType(binding, 5)
            }
            R.id.tv_personal_abuse -> {
                selectReportType(binding, 6)
            }
            R.id.tv_other_problem -> {
                selectReportType(binding, 7)
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as FragmentEditBaseBinding

        // Focuses the content field, shows the keyboard through KeyboardUtils and attaches a
        // character counter that works from the binding.
        binding.firstInput.run {
            requestFocus()
            KeyboardUtils.showKeyboard(this, 100)
            addTextChangedListener(CharCounterWatcher(binding))
        }

        // Seeds the list with the add tile before the adapter is built, so onActivityResult always
        // has a last index to insert before.
        photos.add(R.drawable.add_photo1)
        binding.listView.adapter = ReportImageAdapter(photos).apply {
            itemClickListener = this@ReportFragment
            eventHandler = this@ReportFragment
        }
        // The drag helper receives the same photos list as the adapter, so both work on one shared
        // order.
        ItemTouchHelper(AttachmentAdapter(this, photos)).attachToRecyclerView(binding.listView)

        val phoneNum = UserSession.phoneNum
        // Pre-fills the phone field only when the stored number is positive.
        if (phoneNum > 0) {
            binding.secondInput.setText(phoneNum.toString())
        }
    }
}
