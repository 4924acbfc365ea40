/*
 * Runs a full-screen, edge-to-edge dialog for composing a post from text plus up to six photos or
 * one video, and uploads it as a multipart form. The shared media list drives everything: bindView
 * seeds it with the add tile and hands that same list to the grid adapter and the drag helper.
 * Picker results and delete taps change it in place and then send matching adapter notifications,
 * and submitMoment reads it to build the upload. Picking a video swaps the grid for a single sized
 * preview, and the delete-video button brings the grid back. Back presses and the close button
 * both go through confirmExit.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import adapter.SelectPhotoAdapter
import app.base.BaseDialogFragment
import app.util.AppUtils
import app.databinding.PostListBinding
import app.fragment.getSelectedPhotos
import app.fragment.startMediaPicker
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import album.model.ImageItem
import album.picker.DisplayUtils2
import album.picker.PhotoBrowseDialog
import app.ui.ErrorLogConsumer5
import app.launcher.KeyboardUtils
import app.launcher.ToastUtil
import app.launcher.WindowStyleUtils
import app.util.ScreenUtils
import app.viewmodel.MomentViewModel
import com.js.ll.R
import com.js.chat.entity.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class AddDynamicDf : BaseDialogFragment(), ItemClickListener<Any>,
    ItemChildClickListener, DialogInterface.OnKeyListener {
    /**
     * Created on the first submit and reused after that; upload progress is shown in it, and it is
     * dismissed when the request finishes or when the video cover cannot be made.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Casts whatever requireBinding returns to PostListBinding on every access.
     */
    private val binding get() = requireBinding() as PostListBinding

    // Selected media; an add_photo1 entry stands for the "add" placeholder tile.
    val media = ArrayList<Any>()
    private val viewModel: MomentViewModel by viewModels()
    /**
     * Runs on lifecycleScope from the commit button; it suspends only while the video cover is
     * written on the IO dispatcher, and the upload itself is handed to RxHttp.
     */
    private suspend fun submitMoment() {
        val text = binding.inputText.text.toString()
        if (text.isBlank()) {
            ToastUtil.show(R.string.please_input_text, false)
            return
        }
        // A list holding only the add tile means nothing was picked; an empty list passes this
        // check.
        if (media.size <= 1 && media.lastOrNull() is Int) {
            ToastUtil.show(R.string.upload_imgae_or_video, false)
            return
        }
        val dialog = loadingDialog ?: LoadingDialog().also { loadingDialog = it }
        // Keeps the same dialog from being shown twice when commit is pressed while it is still
        // up.
        if (!dialog.isShowing) {
            dialog.showDialog(childFragmentManager, false)
        }
        val files = ArrayList<File>()
        media.forEach {
            if (it is ImageItem) {
                // The edited copy is used over the original when one exists; images go in list
                // order, and the video cover, if any, is appended after them.
                files.add(File(it.editedPath ?: it.path))
            }
        }

        val params = LinkedHashMap<String, Any?>()
        // Any non-empty list starts as 1; a video overrides this to 3 below.
        params["type"] = if (media.isNotEmpty()) 1 else 0
        val lastItem = media.lastOrNull()
        if (lastItem is ImageItem && lastItem.isVideo()) {
            // A video also uploads a cover frame, cached per media id.
            val videoCover =
                File("${requireContext().externalCacheDir}/VideoCover/${lastItem.id}.jpg")
            // A missing or zero-length cover is regenerated; an existing non-empty file is reused
            // as is.
            if (!videoCover.exists()||videoCover.length()<=0){
                val path = lastItem.editedPath ?: lastItem.path
                // saveBitmap does file work, so it runs off the main thread and reports success as
                // a boolean.
                val savedCover = withContext(Dispatchers.IO) {
                     saveBitmap(path, videoCover)
                }
                if (!savedCover){
                    // This early return skips the request whose doFinally would dismiss the
                    // loading dialog, so it must be closed here.
                    loadingDialog?.takeIf {
                        it.isShowing
                    }?.dismiss()
                    ToastUtil.show(R.string.video_cover_fail, false)
                    return
                }
            }
            // duration is in milliseconds and is sent as whole seconds, e.g. 15500 becomes 15.
            params["sec"] = lastItem.duration / 1000
            params["width"] = lastItem.width
            params["height"] = lastItem.height
            params["type"] = 3
            files.add(videoCover)
        }
        params["content"] = text
        viewModel.run {
            // Every image and the cover go under the same picture field; setMultiForm makes the
            // body multipart so the files can be attached.
            val request = RxHttp.postForm("https://api.example/AddMoments")
            request.add("useridx", UserSession.getId())
            request.addAll(params)
            request.addFiles("picture", files)
            request.setMultiForm()
            val parser = ResponseParser.of<String>(String::class.java)
            // Progress feeds the loading dialog, doFinally closes it on success or error, and
            // lifeOnMain ties the subscription to this fragment and delivers results on the main
            // thread.
            ObservableCall(request, parser).onProgress { loadingDialog?.setProgress(it) }
                .doFinally { loadingDialog?.takeIf { it.isShowing }?.dismiss() }
                .lifeOnMain(this@AddDynamicDf)
                .subscribe(SendSuccessListener<String>(this@AddDynamicDf), ErrorLogConsumer5)
        }
    }

    /**
     * Closes at once when there is no text and no picked media; otherwise it asks first through
     * ConfirmDialog.
     */
    fun confirmExit() {
        // A lone add tile means nothing has been picked, so there is nothing to lose.
        if (binding.inputText.text.toString().isBlank() && media.size <= 1 && media.lastOrNull() !is ImageItem) {
            dismissAllowingStateLoss()
        } else {
            val message = getString(R.string.abandon_edit);
            val ok = R.string.continue_edit;
            val cancel = R.string.abandon
            ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putInt("ok", ok)
                    putInt("cancel", cancel)
                    putInt("neutralId", 0)
                    putString("message", message)
                }
                // Only a BUTTON_NEGATIVE result closes this dialog; any other result keeps the
                // draft open.
                callback = { i ->
                    if (i.toInt() == DialogInterface.BUTTON_NEGATIVE) {
                        this@AddDynamicDf.dismissAllowingStateLoss()
                    }
                }
            }.show(childFragmentManager, false)
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        when (view.id) {
            R.id.iv_delete -> {
                val adapter = binding.listView.adapter
                media.removeAt(position)
                adapter?.notifyItemRemoved(position)
                // Deleting from a full list of six picks leaves no add tile, so one is appended
                // again; when the tile is already last, nothing is added.
                if (media.last() != R.drawable.add_photo1) {
                    media.add(R.drawable.add_photo1)
                    adapter?.notifyItemInserted(media.lastIndex)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.add_dynamic_df
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(this)
        // Content draws under the status and navigation bars, which are made transparent.
        dialog.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            WindowStyleUtils.applyStyle(this)
            // Display cutout settings exist only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply { DisplayUtils2.enableCutout(this) }
            }
        }
        return dialog
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        var result = false
        // The down event is not consumed; the up event calls confirmExit and is consumed, so the
        // dialog's own back handling does not dismiss it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                confirmExit()
                result = true
            }
        }
        return result
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the window to the full screen once it exists, which it does by onStart.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        if (item is Int) {
            val type = if (media.lastOrNull() is ImageItem) 1 else 3
            // media.size counts the add tile, so the room left is 6 - size + 1; e.g. three photos
            // plus the tile gives size 4 and a maximum of 3.
            startMediaPicker(this, maxCount = 6 - media.size + 1, selectedMode = type)
            return
        }
        // Only real items go to the browser; position matches this filtered list while the add
        // tile is the only other entry and sits last.
        val list = ArrayList<ImageItem>()
        media.forEach {
            if (it is ImageItem) {
                list.add(it)
            }
        }
        PhotoBrowseDialog.newInstance(list, position, 6).show(childFragmentManager, "")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val selectPhotoList = getSelectedPhotos(data) ?: return
                val selectedItem = selectPhotoList.lastOrNull() ?: return
                if (selectedItem.isVideo()) {
                    // The video replaces whatever entry is last, normally the add tile.
                    media.removeLast()
                    media.add(selectedItem)
                    binding.apply {
                        // A zero dimension would make the ratio below meaningless, so it is read
                        // from the file; missing keys fall back to 1 for size and 0 for rotation.
                        if (selectedItem.width == 0 || selectedItem.height == 0) {
                            val mmr = MediaMetadataRetriever()
                            try {
                            mmr.setDataSource(selectedItem.path)
                            selectedItem.width =
                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                    ?.toInt() ?: 1
                            selectedItem.height =
                                mmr.extractMetadata(
                                    MediaMetadataRetriever
                                        .METADATA_KEY_VIDEO_HEIGHT
                                )
                                    ?.toInt()
                                    ?: 1
                            selectedItem.orientation =
                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                                    ?.toInt() ?: 0
                            } finally {
                                // Releases the retriever even if reading the metadata throws.
                                mmr.release()
                            }
                        }
                        // e.g. 1920 x 1080 gives about 1.78.
                        val ratio = selectedItem.width * 1f / selectedItem.height
                        avatarView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // Wider than 2:1 fixes the width at two thirds of the screen, 1 to 2
                            // fixes the height at one third, above 0.5 fixes the width at one
                            // third, and taller fixes the height at two thirds; dimensionRatio
                            // then derives the other side. So 1.78 gets a height of a third of the
                            // screen width.
                            if (ratio > 2) {
                                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                width = ScreenUtils.screenWidth() / 3 * 2
                            } else if (ratio >= 1) {
                                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                height = ScreenUtils.screenWidth() / 3
                            } else if (ratio > 0.5f) {
                                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                width = ScreenUtils.screenWidth() / 3
                            } else {
                                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                height = ScreenUtils.screenWidth() / 3 * 2
                            }
                            dimensionRatio = ratio.toString()
                        }
                        avatarView.setImage(selectedItem.editedPath ?: selectedItem.path)
                        contentGroup.visibility = View.VISIBLE
                        listView.visibility = View.GONE
                    }
                    return
                }
                val adapter = binding.listView.adapter
                // New photos go just before the last entry (the add tile); e.g. [p1, tile] with
                // three picks becomes [p1, a, b, c, tile], and the range notification starts at 1
                // with count 3.
                val lastIndex = media.lastIndex + 1
                media.addAll(media.lastIndex, selectPhotoList)
                adapter?.notifyItemRangeInserted(lastIndex - 1, selectPhotoList.size)
                // Past six entries the add tile is dropped; e.g. five photos plus the tile, and
                // one more pick, gives 7, so the tile at index 6 is removed and reported at the
                // new size 6.
                if (media.size > 6) {
                    media.removeLast()
                    adapter?.notifyItemRemoved(media.size)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Taps that come too quickly after the last one are ignored.
        if (AppUtils.isRapidClick()) {
            return
        }
        when (v.id) {
            R.id.iv_close -> {
                confirmExit()
            }
            R.id.iv_delete_video -> {
                binding.apply {
                    val adapter = listView.adapter
                    // Resets to the single add tile and shows the grid again in place of the video
                    // preview.
                    media.clear()
                    media.add(R.drawable.add_photo1)
                    contentGroup.visibility = View.GONE
                    listView.visibility = View.VISIBLE
                    adapter?.notifyDataSetChanged()
                }
            }
            R.id.iv_video_cover -> {
                val lastItem = media.lastOrNull()
                if (lastItem is ImageItem&&lastItem.isVideo()){
                    val url = lastItem.editedPath?:lastItem.path
                    // The player gets whole seconds, and the video path itself is passed as the
                    // cover too.
                    val duration = lastItem.duration/1000
                    VideoPlayDialog().apply {
                        arguments = Bundle().apply {
                            putString("videoUrl",url)
                            putString("coverUrl",url)
                            putLong("duration",duration)
                        }
                    }.showDialog(childFragmentManager, false)
                }
            }
            R.id.tv_commit -> {
                // submitMoment suspends, so it needs a coroutine; lifecycleScope cancels it when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    submitMoment()
                }
            }
        }
    }

    override fun bindView(viewBinding: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = viewBinding as PostListBinding
        binding.setClickListener(this)
        binding.inputText.requestFocus()
        // The keyboard is shown after a 100 ms delay rather than at once.
        KeyboardUtils.showDelayed(binding.inputText, 100)
        binding.inputText.addTextChangedListener(CounterTextWatcher(binding))
        // Seeds the add tile before the adapter is attached, so the grid always starts with it.
        media.add(R.drawable.add_photo1)
        // The adapter is given this same list, so every change to media must be followed by a
        // matching notify call.
        SelectPhotoAdapter(media).also { adapter ->
            adapter.itemClickListener = this
            adapter.eventHandler = this
            binding.listView.adapter = adapter
        }
        // The drag helper also works on this same media list.
        ItemTouchHelper(GiftPageAdapter(this, media)).apply {
            attachToRecyclerView(binding.listView)
        }
    }

    companion object {
        const val defaultCode=0
    }
}
