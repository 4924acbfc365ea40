/*
 * A ranked user list for one tab. The tab id from the arguments sets the list view model's type,
 * and the activity-shared filter feeds its age range. List results, the broadcast wall on tab 1
 * and incoming chat messages update the binding. A row tap opens that user's center. The accost
 * button either opens a chat or sends an accost and marks the row. Three header buttons write into
 * the shared status view model or open the invite page.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import album.picker.CallbackDispatcher
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import ui.fragment.BaseBindingFragment
import app.album.list.ListUpdateConsumer
import app.compat2.MultiListener
import app.core.AccostManager
import app.core.AppConfig
import app.core.EventBus
import app.core.LiveDataSetter
import app.databinding.FragmentRecordListBaseBinding
import app.util.intArgument
import app.fragment.startConversation
import app.fragment.openUserCenterWithType
import app.fragment.openWebPage
import app.util.DpUtil
import app.util.ScreenUtils
import app.viewmodel.HotRankListVM
import app.viewmodel.RecommendTabVM
import app.viewmodel.StatusVm
import com.js.ll.R
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserProfile2
import com.js.chat.entity.UserSession
import com.rxjava.rxlife.lifeOnMain

class HotAnchorFragment : BaseBindingFragment<FragmentRecordListBaseBinding>(), ItemClickListener<UserProfile2>, ItemChildClickListener {

    companion object {
        const val DEFAULT_TAB_ID = 0
    }

    /**
     * Read from the "tabId" argument, and 0 when it is absent.
     */
    private val tabId: Int by intArgument(DEFAULT_TAB_ID, this, "tabId")
    val viewModel by viewModels<HotRankListVM>()
    private val userViewModel by activityViewModels<StatusVm>()
    private val filterViewModel by activityViewModels<RecommendTabVM>()
    /**
     * Maps an accosted user id to its row position. It is filled only for boy sessions after an
     * accost succeeds.
     */
    @JvmField
    val pendingPositions = HashMap<Long, Int>()

    override fun onItemChildClick(position: Int, view: View) {
        // A null list or an out-of-range position does nothing, and only the iv_accost view is
        // handled.
        viewModel.listLiveData.value?.getOrNull(position)?.let {
            if (R.id.iv_accost == view.id) {
                if (it.isAccost == 1) {
                    startConversation(it.useridx, this, it.myname)
                } else {
                    // The third argument is 1 for a girl session and 0 otherwise. If accost
                    // returns false, the row is left unchanged.
                    if (AccostManager.accost(it.useridx, null, if (UserSession.isGirl()) 1 else 0, 6)) {
                        if (UserSession.isBoy()) {
                            pendingPositions[it.useridx] = position
                        }
                        // The row is marked locally and then notified with payload 1 instead of a
                        // plain full rebind.
                        it.isAccost = 1
                        binding.loadMoreList.adapter?.notifyItemChanged(position, 1)
                    }
                }
            }
        }
    }


    override fun onItemClick(parent: ViewGroup, itemView: View, item: UserProfile2, position: Int) {
        openUserCenterWithType(this, item.useridx, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.hot_anchor_fragment
        // Set in onCreate, before onBindingCreated starts observing the list.
        viewModel.type = tabId
        addClickIds(R.id.iv_video_discount, R.id.iv_voice_discount, R.id.iv_invite_money)
    }

    override fun onViewClick(binding: FragmentRecordListBaseBinding, view: View) {
        when (view.id) {
            R.id.iv_video_discount -> {
                // Both discount buttons set unreadCount to 2 and differ only in readCount: 0 for
                // video and 1 for voice.
                userViewModel.unreadCount.value = 2
                userViewModel.readCount.value = 0
            }
            R.id.iv_voice_discount -> {
                userViewModel.unreadCount.value = 2
                userViewModel.readCount.value = 1
            }
            // A missing "invite" entry passes null to openWebPage.
            R.id.iv_invite_money -> openWebPage(this, AppConfig.configMap["invite"] as String?)
        }
    }

    override fun onBindingCreated(binding: FragmentRecordListBaseBinding, savedInstanceState: Bundle?) {
        val b = binding
        // The button row height is one third of the screen width less 57dp, divided by 1.3544. For
        // example, 1080px at 3x density gives (1080 - 171) / 3 = 303, and 303 / 1.3544 ≈ 223.7,
        // which truncates to 223.
        val size = (ScreenUtils.getScreenWidth() - DpUtil.dp2px(57f)) / 3f
        val h = size / 1.3544f
        b.llButtons.updateLayoutParams { height = h.toInt() }
        b.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 22))
        b.loadMoreList.setOnLoadMoreListener(MultiListener(this, 15))
        // Observed before the list, so its first page already asks for the filter's range.
        filterViewModel.ageRange.observe(viewLifecycleOwner) { viewModel.ageRange = it }
        // Each list result is handed to ListResultHandler together with the binding and this
        // fragment.
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer(ListResultHandler(b, this)))
        // Only tab 1 observes the broadcast wall.
        if (tabId == 1) {
            viewModel.broadcastWall.observe(viewLifecycleOwner, Observer(HomeListBinder(b)))
        }
        // Chat messages update the list only while the view lifecycle is alive, through
        // lifeOnMain.
        EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner).subscribe(LiveDataSetter<Any>(ListUpdateConsumer(2, this, b)))
    }

}
