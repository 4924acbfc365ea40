package app.ui

import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.album.list.ListUpdateConsumer
import app.api.MomentApi
import app.api.MomentDeletion
import app.core.AccostManager
import app.core.EventBus
import app.databinding.HomeContentBinding
import app.dialog.CommentInputDialog
import app.dialog.VideoPlayDialog
import app.fragment.openUserCenterWithType
import app.fragment.startConversation
import app.launcher.ToastUtil
import app.viewmodel.DeleteSuccessConsumer
import app.viewmodel.MomentViewModel
import app.viewmodel.MomentVm
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.LikeListActivity
import com.rxjava.rxlife.lifeOnMain
import java.util.Calendar
import ui.fragment.ToolbarFragment

/**
 * One moment with its likes and comments (the host's "momentId" extra). Taps on the header's views
 * do what they do in the feed; a tap on a comment replies to it, a long press on one's own comment
 * (or any comment on one's own moment) offers to delete it, and the author deletes the moment from
 * the toolbar menu.
 */
class DynamicDetailFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        const val ZERO = 0
    }

    val viewModel: MomentVm by viewModels()
    /** Sends likes; its list is not shown here. */
    private val likeViewModel: MomentViewModel by viewModels()

    val momentId: Int by lazy { requireActivity().intent.getIntExtra("momentId", 0) }
    var moment: Moment? = null
    val calendar: Calendar = Calendar.getInstance()

    /** Where the finger last went down on the comments, in screen coordinates: the delete menu opens there. */
    @JvmField
    val downPoint = Point()
    /** The delete menu's width: a quarter of the screen. */
    @JvmField
    var screenSize = 0
    /** Accosts sent from this page per user, each to be shown by one floating gift icon. */
    @JvmField
    val acceptCounts = HashMap<Long, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.dynamic_detail)
        layoutId = R.layout.dynamic_detail_fragment
        screenSize = resources.displayMetrics.widthPixels / 4
        viewModel.viewMoment(momentId)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as HomeContentBinding
        binding.setClickHandler(this)
        val binder = FeedItemBinder(this, binding)
        viewModel.momentLiveData.observe(viewLifecycleOwner, Observer {
            binder(it)
            toolbar.invalidateMenu()
        })
        val deleted = DeletedStateHandler(this, binding)
        viewModel.errorCode.observe(viewLifecycleOwner, Observer { deleted(it) })
        // A like changes the moment in place; drawing it again shows the new count and heads.
        likeViewModel.listLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.momentLiveData.value = moment ?: return@Observer
        })
        val accost = ListUpdateConsumer(1, this, binding)
        EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe { accost.onChanged(it) }
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as HomeContentBinding
        val moment = moment ?: return
        val photos = arrayOf(binding.pictureEighth, binding.pictureNinth, binding.pictureTenth,
            binding.pictureEleventh, binding.pictureTwelfth, binding.pictureThirteenth)
        val heads = arrayOf(binding.pictureSecond, binding.pictureThird, binding.pictureFourth,
            binding.pictureFifth, binding.pictureSixth)
        when {
            v === binding.pictureFirst -> openUserCenterWithType(this, moment.useridx, 0)
            v === binding.imageFirst -> accost(moment)
            v === binding.timeText -> {
                if (moment.isLike) ToastUtil.show(R.string.no_repeat_like, false)
                else likeViewModel.likeMoment(moment)
            }
            v === binding.subtitleText -> showReplyDialog(moment.id, 0, "")
            v === binding.countText -> startActivity(Intent(activity, LikeListActivity::class.java).putExtra("dynamicId", moment.id))
            v === photos[0] && moment.isVideo -> {
                val media = moment.append[0]
                VideoPlayDialog().apply {
                    arguments = bundleOf("videoUrl" to media.video, "coverUrl" to media.original, "duration" to media.sec)
                }.showDialog(childFragmentManager, false)
            }
            v in photos -> {
                val list = moment.append.mapTo(ArrayList()) { ImageItem(it.original) }
                PhotoBrowseDialog.newInstance(list, photos.indexOf(v), 6).show(childFragmentManager, "")
            }
            v in heads -> openUserCenterWithType(this, moment.likeUsers[heads.indexOf(v)].userIdx, 0)
        }
    }

    private fun accost(moment: Moment) {
        if (moment.isAccost) {
            startConversation(moment.useridx, this, moment.nickname)
        } else if (AccostManager.accost(moment.useridx, null, if (UserSession.isGirl) 1 else 0, 6)) {
            acceptCounts[moment.useridx] = (acceptCounts[moment.useridx] ?: 0) + 1
            moment.setAccost(1)
            viewModel.momentLiveData.value = moment
        }
    }

    fun showReplyDialog(momentId: Int, commentId: Int, replyName: String) = CommentInputDialog().apply {
        arguments = bundleOf("replyName" to replyName)
        onSubmit = {
            MomentApi.comment(momentId, commentId, it).lifeOnMain(this@DynamicDetailFragment)
                .subscribe(CommentInsertConsumer(this@DynamicDetailFragment, momentId), ErrorLogConsumer5)
        }
    }.showDialog(childFragmentManager)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (moment?.useridx == UserSession.id) {
            menu.add(R.string.delete)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val moment = moment ?: return false
        MomentDeletion.deleteMoment(moment.id).lifeOnMain(this)
            .subscribe(DeleteSuccessConsumer(DeleteDynamicConsumer(this, moment)), ErrorLogConsumer5)
        return true
    }
}
