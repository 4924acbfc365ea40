package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.HomeTabBinding
import app.db.ChatDatabase
import app.viewmodel.StatusVm
import com.js.chat.entity.UserSession
import com.js.ll.R
import ui.fragment.BaseBindingFragment

/**
 * The main screen (layout main_fragment): the bottom bar switches between home, square, the centre
 * video/voice discount lists, messages and me. The message tab's badge counts the unread chats,
 * new moment notices, visitors and missed calls. Other screens switch the tab through StatusVm
 * (unreadCount holds the tab to show).
 */
class MainTabFragment : BaseBindingFragment<HomeTabBinding>() {

    var unreadMomentCount = 0
    var unreadFollowCount = 0
    var unreadMissedCallCount = 0
    private var unreadMessageCount = 0
    private var currentTab = -1
    private val statusVm by activityViewModels<StatusVm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.main_fragment
        addClickIds(R.id.cl_home, R.id.cl_square, R.id.iv_live, R.id.cl_message, R.id.cl_me)
    }

    override fun onBindingCreated(binding: HomeTabBinding, savedInstanceState: Bundle?) {
        scrollToPosition(savedInstanceState?.getInt(KEY_TAB, DEFAULT_TAB) ?: DEFAULT_TAB)
        statusVm.unreadCount.observe(viewLifecycleOwner, LiveDataObserver(0, ScrollToPositionAction(this)))
        UserSession.liveMomentNotifyCount.observe(viewLifecycleOwner, LiveDataObserver(1, PageIndexLambda(this)))
        val followSetter = OwnerIntSetter(this)
        UserSession.liveRemoteVisitorCount.observe(viewLifecycleOwner, Observer { followSetter(it) })
        val missedCallUpdater = RemainingCountUpdater(0, this)
        UserSession.liveMissedCallCount.observe(viewLifecycleOwner, Observer { missedCallUpdater(it) })
        ChatDatabase.getConversationDao().observeUnreadConversations().observe(viewLifecycleOwner) { list ->
            unreadMessageCount = list.sumOf { it.unreadCount }
            updateUnreadBadge()
        }
    }

    override fun onViewClick(binding: HomeTabBinding, v: View) {
        when (v.id) {
            R.id.cl_home -> scrollToPosition(0)
            R.id.cl_square -> scrollToPosition(1)
            R.id.iv_live -> scrollToPosition(2)
            R.id.cl_message -> scrollToPosition(3)
            R.id.cl_me -> scrollToPosition(4)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    /** Shows tab [position] (0 to 4); its fragment is made on first use and kept. */
    fun scrollToPosition(position: Int) {
        if (position !in 0..4 || position == currentTab) return
        currentTab = position
        binding.setIndex(position)
        val transaction = childFragmentManager.beginTransaction()
        for (i in 0..4) {
            val fragment = childFragmentManager.findFragmentByTag(TAG_TAB + i)
            if (i == position) {
                if (fragment == null) transaction.add(R.id.home_content, createTab(i), TAG_TAB + i)
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
    }

    fun updateUnreadBadge() {
        val count = unreadMessageCount + unreadMomentCount + unreadFollowCount + unreadMissedCallCount
        val badge = binding.root.findViewById<TextView>(R.id.tv_unread_count)
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        badge.text = if (count > 99) "99+" else count.toString()
    }

    private fun createTab(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> SquareFragment()
        2 -> VideoSpecialFragment()
        3 -> MessageFragment()
        else -> MeFragment()
    }

    companion object {
        const val DEFAULT_TAB = 0
        private const val TAG_TAB = "main_tab_"
        private const val KEY_TAB = "main_tab"

        @JvmStatic
        fun updateUnreadBadge(owner: MainTabFragment) = owner.updateUnreadBadge()
    }
}
