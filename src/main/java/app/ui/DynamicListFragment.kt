/*
 * Lists moments in a refreshable recycler view and routes taps on each row's parts to reply,
 * accost, like, gallery, video and user-page actions. The view model owns the list and the likes.
 * onCreate sets its query type, then onBindingCreated wires refresh, load-more, list updates and
 * two event bus streams that are disposed with the view lifecycle.
 */
package app.ui

import album.picker.CallbackDispatcher
import album.picker.PhotoBrowseDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.api.MomentApi
import app.compat2.MultiListener
import app.core.AccostManager
import app.core.EventBus
import app.databinding.RefreshContentBinding
import app.dialog.CommentInputDialog
import app.dialog.VideoPlayDialog
import app.fragment.openMomentDetail
import app.fragment.openUserCenterWithType
import app.fragment.startConversation
import app.launcher.ToastUtil
import album.model.ImageItem
import app.observer.ObserverAdapter
import app.viewmodel.MomentViewModel
import com.js.ll.R
import com.js.ll.component.activity.LikeListActivity
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.DynamicEvent
import com.js.chat.entity.Moment
import com.js.chat.entity.UserSession
import ui.fragment.BaseBindingFragment
import com.rxjava.rxlife.lifeOnMain

class DynamicListFragment : BaseBindingFragment<ViewDataBinding>(), ItemChildClickListener, ItemClickListener<Moment> {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    val viewModel by viewModels<MomentViewModel>()

    @JvmField
    val accostPositions = HashMap<Long, Int>()

    private fun showLikeUser(idx: Int, moment: Moment) {
        // iv_head1 to iv_head5 pass indexes 0 to 4, so each tapped avatar needs that many entries
        // in likeUsers.
        openUserCenterWithType(this, moment.likeUsers[idx].userIdx, 0)
    }

    private fun showMediaGallery(position: Int, moment: Moment) {
        // The gallery gets the original url of every attached media and opens at position;
        // iv_photo2 to iv_photo6 open it at 1 to 5.
        val list = moment.append.mapTo(ArrayList<ImageItem>()) { ImageItem(it.original) }
        PhotoBrowseDialog.newInstance(list, position, 6).show(childFragmentManager, "")
    }

    override fun onItemChildClick(position: Int, view: View) {
        // position indexes the view model's current list, so it must match the adapter's data.
        val moment = viewModel.currentList()[position]
                when (view.id) {
                    R.id.tv_comment_count -> showReplyDialog(moment.id, 0, "")
                    R.id.iv_accost -> {
                        // An already accosted user opens a conversation. Otherwise
                        // AccostManager.accost is tried, passing 1 for girls and 0 otherwise, and
                        // the row changes only when it returns true.
                        if (moment.isAccost) {
                    startConversation(moment.useridx, this, moment.nickname)
                } else if (AccostManager.accost(moment.useridx, null, if (UserSession.isGirl) 1 else 0, 6)) {
                    if (UserSession.isBoy) {
                        accostPositions[moment.useridx] = position
                    }
                            // The moment is marked locally and the row is redrawn with a payload,
                            // so the adapter can rebind it partly without a reload.
                            moment.setAccost(1)
                    (binding as RefreshContentBinding).recyclerView.adapter?.notifyItemChanged(position, 1)
                }
            }

                    R.id.tv_like_count -> {
                        // A second like only shows a toast; no request is made.
                        if (moment.isLike) {
                            ToastUtil.show(R.string.no_repeat_like, false)
                        } else {
                            viewModel.likeMoment(moment)
                }
            }

                    R.id.tv_like_count1 -> {
                val intent = Intent(activity, LikeListActivity::class.java)
                // DynamicIntentExtras fills the intent from the moment before the like list opens.
                DynamicIntentExtras(moment).invoke(intent)
                startActivity(intent)
                    }

                    R.id.iv_photo1 -> {
                        // A video moment plays its first media entry, with its video url, cover
                        // and seconds as arguments; a photo moment opens the gallery at 0.
                        if (moment.isVideo) {
                            val media = moment.append[0]
                            val video = media.video
                            val duration = media.sec
                            val cover = media.original
                            VideoPlayDialog().apply {
                                arguments = bundleOf("videoUrl" to video, "coverUrl" to cover, "duration" to duration)
                            }.showDialog(childFragmentManager, false)
                        } else showMediaGallery(0, moment)
            }

                    R.id.iv_photo2 -> showMediaGallery(1, moment)
                    R.id.iv_photo3 -> showMediaGallery(2, moment)
                    R.id.iv_photo4 -> showMediaGallery(3, moment)
                    R.id.iv_photo5 -> showMediaGallery(4, moment)
                    R.id.iv_photo6 -> showMediaGallery(5, moment)
                    R.id.iv_head -> openUserCenterWithType(this, moment.useridx, 0)
                    R.id.iv_head1 -> showLikeUser(0, moment)
                    R.id.iv_head2 -> showLikeUser(1, moment)
                    R.id.iv_head3 -> showLikeUser(2, moment)
                    R.id.iv_head4 -> showLikeUser(3, moment)
                    R.id.iv_head5 -> showLikeUser(4, moment)
        }
        }

    /**
     * Opens the comment input. Each submit posts the text to momentId under commentId (0 from the
     * comment count), bound to this fragment's lifecycle, with results going to ResultConsumer2
     * and errors to ErrorLogConsumer5.
     */
    fun showReplyDialog(momentId: Int, commentId: Int, replyName: String) = CommentInputDialog().apply {
        arguments = bundleOf("replyName" to replyName)
        onSubmit = {
            MomentApi.comment(momentId, commentId, it).lifeOnMain(this@DynamicListFragment)
                .subscribe(ResultConsumer2<Moment.MomentComment>(this@DynamicListFragment, momentId), ErrorLogConsumer5)
        }
    }.showDialog(childFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dynamic_fragment
        // requireArguments throws when there are no arguments; a missing "type" key gives 0, the
        // value of DEFAULT_TYPE.
        viewModel.queryType = requireArguments().getInt("type")
        }

    override fun onItemClick(adapter: ViewGroup, view: View, item: Moment, position: Int) {
        openMomentDetail(this, item.id)
    }

    override fun onBindingCreated(binding: ViewDataBinding, args: Bundle?) {
        // The layout must bind to RefreshContentBinding, or this cast throws.
        binding as RefreshContentBinding

        EventBus.toObservable(DynamicEvent::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(AccostObserver(binding, this)::onChanged)

        // The spinner shows at once, before the first list arrives.
        binding.refreshLayout.isRefreshing = true
        binding.recyclerView.setOnLoadMoreListener(MultiListener(this, 12))
        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 19))
        viewModel.listLiveData.observe(viewLifecycleOwner, ObserverAdapter(17, ListRefreshHandler(binding, this)))

        EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(AccostObserver(this, binding)::onChanged)
    }
    }
