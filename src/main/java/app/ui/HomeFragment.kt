/*
 * Hosts a tab pager fed by RecommendTabVM, a filter button, and a scrolling red-packet
 * conversation list filled by initScroll. initScroll runs once at bind time and again on every
 * ChatMessage posted on EventBus. Tapping a red-packet conversation opens the chat and removes it
 * from the list. Binding also shows a real-name dialog when UserSession reports isGirl without
 * real-name authentication.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.ItemClickListener
import app.core.EventBus
import app.core.EventObserver
import app.databinding.TabPagerBinding
import app.dialog.AuthRealNameDialog
import app.dialog.FilterDialog
import app.fragment.startConversation
import app.launcher.InsetsHelper
import app.observer.ObserverAdapter2
import app.viewmodel.RecommendTabVM
import adapter.RedPacketAdapter
import com.js.ll.R
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Conversation
import com.js.chat.entity.UserSession
import kotlinx.coroutines.launch
import ui.fragment.BaseBindingFragment
import com.rxjava.rxlife.lifeOnMain

class HomeFragment : BaseBindingFragment<TabPagerBinding>(), ItemClickListener<Conversation> {

    private val viewModel: RecommendTabVM by viewModels()

    /**
     * Opens the chat with the conversation's otherId first, then prunes the tapped item from the
     * red-packet adapter's own list.
     */
    override fun onItemClick(group: ViewGroup, view: View, item: Conversation, position: Int) {
        val otherId = item.otherId
        startConversation(otherId, this, null)
        binding.scrollRecyclerView.adapter.let {
            // The type check also covers a missing adapter or a different one; in those cases
            // nothing is removed or hidden.
            if (it is RedPacketAdapter) {
                val items = it.items
                // The adapter is notified only when the item was actually present. For example,
                // with two items, one tap leaves one, and the next tap empties the list and hides
                // it.
                if (items.remove(item)) {
                    it.notifyDataSetChanged()
                }
                if (items.isEmpty()) {
                    binding.scrollRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Only the filter icon is handled here; clicks on any other view id are ignored.
        if (v.id == R.id.iv_filter) {
            FilterDialog().show(childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.home_fragment
    }

    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        InsetsHelper.applyBottomMargin(binding.rlTitle)
        viewModel.listLiveData.observe(viewLifecycleOwner,
            ObserverAdapter2(27, PagerIndicatorBinder(binding, this)))
        // A new chat message refreshes the red-packet list from the conversations.
        EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver { lifecycleScope.launch { initScroll(binding, this@HomeFragment) } })
        // The initial fill happens here, so the list has content before any chat message arrives.
        // This and the event-driven refresh both run in the fragment's lifecycleScope.
        lifecycleScope.launch { initScroll(binding, this@HomeFragment) }

        val userSession = UserSession

        // The dialog is shown only when both conditions hold.
        if (userSession.isGirl() && !userSession.isAuthRealName()) {
            AuthRealNameDialog().show(childFragmentManager, false)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
