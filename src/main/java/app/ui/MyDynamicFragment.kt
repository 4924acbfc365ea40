/*
 * Shows the user's own moments in a refreshable list backed by an activity-scoped MomentViewModel,
 * and handles taps on each row. onBindingCreated wires refresh, load-more, window insets and two
 * EventBus streams, and passes each listData emission to UserListBinder. Each row tap is resolved
 * by position against the view model's current list, then sent by view id to a profile, accost or
 * chat, likes, comments, video playback or the image browser. A submitted comment goes through
 * MomentApi and, on success, is inserted into the view model.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.ll.component.activity.LikeListActivity
import com.js.chat.entity.Moment
import com.js.chat.entity.DynamicEvent
import com.js.chat.entity.MomentChangedEvent
import com.js.chat.entity.UserSession
import app.core.AccostManager
import app.core.EventBus
import app.databinding.RefreshListBaseBinding
import app.dialog.CommentInputDialog
import app.dialog.VideoPlayDialog
import album.model.ImageItem
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.fragment.openMomentDetail
import app.fragment.openUserCenterWithType
import app.fragment.startConversation
import album.picker.PhotoBrowseDialog
import app.launcher.ToastUtil
import app.viewmodel.MomentViewModel
import com.rxjava.rxlife.lifeOnMain
import app.api.MomentApi
import app.ext.logError

class MyDynamicFragment : ToolbarFragment<RefreshListBaseBinding>(), ItemChildClickListener, ItemClickListener<Any> {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Scoped to the host activity, so other fragments of that activity see the same list and
     * paging state.
     */
    private val dynamicViewModel = activityViewModels<MomentViewModel>()

    fun getDynamicViewModel(): MomentViewModel {
        return dynamicViewModel.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.my_dynamic)
        layoutId = R.layout.my_dynamic_fragment
    }

    override fun onItemChildClick(position: Int, view: View) {
        // The adapter position must index the view model's current list; a stale position throws.
        val momentInfo = getDynamicViewModel().currentList()[position]
        when (view.id) {
            R.id.iv_head -> {
                openUserCenterWithType(this, momentInfo.useridx, 0)
            }
            R.id.iv_accost -> {
                // An already accosted user opens a chat; otherwise an accost is attempted and,
                // only if AccostManager returns true, the row is marked and redrawn on its own.
                if (momentInfo.isAccost) {
                    startConversation(momentInfo.useridx, this, momentInfo.nickname)
                } else {
                    val girl = if (UserSession.isGirl()) 1 else 0
                    if (AccostManager.accost(momentInfo.useridx, null, girl, 6)) {
                        momentInfo.setAccost(1)
                        binding.recyclerView.adapter?.notifyItemChanged(position)
                    }
                }
            }

            // Head views 1 to 5 map to likeUsers indices 0 to 4.
            R.id.iv_head1 -> {
                openLikeUser(0, momentInfo)
            }

            R.id.iv_head2 -> {
                openLikeUser(1, momentInfo)
            }

            R.id.iv_head3 -> {
                openLikeUser(2, momentInfo)
            }

            R.id.iv_head4 -> {
                openLikeUser(3, momentInfo)
            }

            R.id.iv_head5 -> {
                openLikeUser(4, momentInfo)
            }

            R.id.tv_like_count -> {
                // A moment already liked only shows a toast and returns without calling the view
                // model.
                if (momentInfo.isLike) {
                    ToastUtil.show(R.string.no_repeat_like, false)
                    return
                }
                getDynamicViewModel().likeMoment(momentInfo)
            }
            R.id.tv_like_count1 -> {
                val intent = Intent(activity, LikeListActivity::class.java)
                // LikeListActivity receives the moment id under the "dynamicId" extra.
                val fillExtras: (Intent) -> Unit = { it.putExtra("dynamicId", momentInfo.id) }
                fillExtras.invoke(intent)
                startActivity(intent)
            }
            R.id.tv_comment_count -> {
                showReplyDialog(momentInfo.id, 0, "")
            }

            R.id.iv_photo1 -> {
                // A video moment plays its first append entry, using its video, original and sec
                // fields as URL, cover and duration; a photo moment opens the browser at image 0.
                if (momentInfo.isVideo) {
                    val media = momentInfo.append[0]
                    val videoUrl = media.video
                    val duration = media.sec
                    val coverUrl = media.original
                    val dialog = VideoPlayDialog()
                    val bundle = Bundle()
                    bundle.putString("videoUrl", videoUrl)
                    bundle.putString("coverUrl", coverUrl)
                    bundle.putLong("duration", duration)
                    dialog.arguments = bundle
                    dialog.showDialog(childFragmentManager, false)
                } else {
                    showAppendImages(0, momentInfo)
                }
            }

            R.id.iv_photo2 -> {
                // Photo views 2 to 6 open the browser at indices 1 to 5 of the append list.
                showAppendImages(1, momentInfo)
            }

            R.id.iv_photo3 -> {
                showAppendImages(2, momentInfo)
            }

            R.id.iv_photo4 -> {
                showAppendImages(3, momentInfo)
            }

            R.id.iv_photo5 -> {
                showAppendImages(4, momentInfo)
            }

            R.id.iv_photo6 -> {
                showAppendImages(5, momentInfo)
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        // Tapping a row opens the moment's detail page by its id.
        openMomentDetail(this, (item as Moment).id)
    }

    @SuppressLint("CheckResult")
    override fun onBindingCreated(binding: RefreshListBaseBinding, savedInstanceState: Bundle?) {
        // Any MomentChangedEvent reloads the whole list, and the subscription ends with the view
        // lifecycle.
        EventBus.toObservable(MomentChangedEvent::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe { getDynamicViewModel().refreshData() }
        // A moment published or deleted elsewhere is added or dropped here too.
        EventBus.toObservable(DynamicEvent::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(DynamicRefreshObserver(this)::onChanged)
        val recyclerView = binding.recyclerView
        // The list keeps bottom padding equal to the system bars' bottom inset so its last rows
        // are not hidden.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBars.bottom)
            insets
        }
        // The refresh spinner starts only while the list has no adapter yet.
        if (recyclerView.adapter == null) {
            binding.refreshLayout.isRefreshing = true
        }
        recyclerView.setOnLoadMoreListener { getDynamicViewModel().loadMore() }
        binding.refreshLayout.setOnRefreshListener { getDynamicViewModel().refreshData() }
        // Any emission stops the spinner; the first one builds the list.
        val listBinder = UserListBinder(this, binding)
        getDynamicViewModel().listData.observe(viewLifecycleOwner) { listBinder(it) }

    }

    /**
     * Opens the comment input with "replyName" as its argument; momentId and parentId are passed
     * unchanged to MomentApi.comment.
     */
    fun showReplyDialog(momentId: Int, parentId: Int, userName: String) {
        val dialog = CommentInputDialog()
        dialog.arguments = bundleOf("replyName" to userName)
        dialog.onSubmit = { commentText ->
            MomentApi.comment(momentId, parentId, commentText).lifeOnMain(this)
                .subscribe({
                    // On success only this moment gets the new comment, not the whole list.
                    getDynamicViewModel().insertComment(it, momentId)
                }, {
                    // A failed comment is only logged and the list stays unchanged.
                    logError(it)
                })

        }

        dialog.showDialog(childFragmentManager)
    }

    /**
     * Builds an ImageItem from each append entry's original URL, in order, and opens the photo
     * browser at index.
     */
    fun showAppendImages(index: Int, dynamic: Moment) {
        val urls = arrayListOf<ImageItem>()
        dynamic.append.map { ImageItem(it.original) }.forEach {
            urls.add(it)
        }
        PhotoBrowseDialog.newInstance(urls, index, 6).show(childFragmentManager, "")
    }

    /**
     * index must be below likeUsers' size, otherwise the lookup throws.
     */
    fun openLikeUser(index: Int, momentInfo: Moment) {
        openUserCenterWithType(
            this,
            momentInfo.likeUsers[index].userIdx,
            0
        )
    }

}
