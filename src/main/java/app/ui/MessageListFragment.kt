/*
 * Fragment for the message tab. It shows the stored conversation list, shortcuts to visitors, call
 * records, moment notices and system messages, and the unread badges for them. onCreate sets the
 * layout and clickable ids before the view exists. onBindingCreated then registers the context
 * menu and subscribes to the conversation table, the visitor, missed-call and moment counters, and
 * two event-bus streams, all tied to the view lifecycle. The context menu and child clicks find
 * rows by position in conversations, using getOrNull, so a position beyond that list does nothing.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.album.list.ListUpdateConsumer
import app.core.EventBus
import app.core.EventObserver
import app.databinding.ListEmptyBinding
import app.db.ChatDatabase
import app.fragment.openUserCenterWithType
import app.fragment.startConversation
import app.launcher.SpUtils
import com.js.ll.component.activity.CallRecordActivity
import com.js.ll.component.activity.DynamicMessageActivity
import com.js.ll.component.activity.VisitActivity
import com.js.ll.component.view.ContextMenuRecyclerView
import com.js.chat.entity.Conversation
import com.js.chat.entity.NoOpHolder
import com.js.chat.entity.Placeholder
import com.js.chat.entity.UserSession
import ui.fragment.BaseBindingFragment
import com.rxjava.rxlife.lifeOnMain

/**
 * Listens to both whole-row clicks and clicks on views inside a row.
 */
class MessageListFragment : BaseBindingFragment<ViewDataBinding>(),
    ItemClickListener<Any>, ItemChildClickListener {

    companion object {
        /** The list's one kind of row. */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Conversations indexed by adapter position for the long-press menu and avatar clicks.
     * JvmField exposes it as a plain Java field.
     */
    @JvmField
    val conversations = ArrayList<Conversation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are set in onCreate so they are in place before the view is created. onViewClick
        // handles these four ids.
        layoutId = com.js.ll.R.layout.message_list_fragment
        addClickIds(com.js.ll.R.id.tv_system_notify, com.js.ll.R.id.tv_visitor,
            com.js.ll.R.id.tv_my_call, com.js.ll.R.id.tv_moment_notify)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Only a menu opened from a ContextMenuRecyclerView carries a row position. For any other
        // menu info, or a position with no conversation, the method returns after the super call
        // and adds nothing.
        val contextInfo = (menuInfo as? ContextMenuRecyclerView.ContextInfo)
            ?: return
        val conversation = conversations.getOrNull(contextInfo.position)
            ?: return
        menu.setHeaderTitle(conversation.otherName)
        // The first item's label follows the pin state: top == 0 offers pinning, and any other
        // value offers unpinning.
        menu.add(if (conversation.top == 0) com.js.ll.R.string.top_set else com.js.ll.R.string.top_cancel)
            .setOnMenuItemClickListener(TopMenuItemClickListener(conversation, this))
        menu.add(com.js.ll.R.string.delete_chat).setOnMenuItemClickListener(
            ReportMenuItemClickListener(
                conversation
            )
        )
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        binding as ListEmptyBinding
        when (view.id) {
            com.js.ll.R.id.tv_visitor -> startActivity(Intent(activity, VisitActivity::class.java))
            com.js.ll.R.id.tv_my_call -> startActivity(Intent(activity, CallRecordActivity::class.java))
            com.js.ll.R.id.tv_moment_notify -> startActivity(Intent(activity, DynamicMessageActivity::class.java))
            // The system notice opens a conversation with fixed id 10000, titled with the
            // localized system-message string.
            com.js.ll.R.id.tv_system_notify -> startConversation(10000L, this, getString(com.js.ll.R.string.system_message))
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ListEmptyBinding
        // Registering the list lets long presses on rows reach onCreateContextMenu.
        registerForContextMenu(binding.rv)
        val chatList = ChatDatabase.getConversationDao().observeAllConversations()
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onBindingCreated.
        chatList.observe(viewLifecycleOwner, LiveDataCallbackObserver(4, ChatListUpdater(binding, this)))
        // The local visitor count is read once, keyed by the current user id. It is handed to the
        // badge binder, which receives each remote count alongside it.
        val localVisitCount = SpUtils.getInt("local_visitor_count_" + UserSession.id)
        UserSession.liveRemoteVisitorCount.observe(viewLifecycleOwner,
            LiveDataObserver(6, UnreadBadgeBinder(localVisitCount, binding)))
        UserSession.liveMissedCallCount.observe(viewLifecycleOwner,
            LiveDataCallbackObserver(5, PrimaryBadgeUpdater(binding)))
        UserSession.liveMomentNotifyCount.observe(viewLifecycleOwner,
            LiveDataObserver(7, SecondaryBadgeUpdater(binding)))
        // NoOpHolder events go to ClearUnreadObserver and Placeholder events go to
        // ListUpdateConsumer. lifeOnMain ties both streams to the view lifecycle on the main
        // thread.
        EventBus.toObservable(NoOpHolder::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(ClearUnreadObserver(this))
        EventBus.toObservable(Placeholder::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(ListUpdateConsumer(3, this, binding)))
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        // Row clicks deliver the item itself, so this path does not read conversations. A
        // non-Conversation item throws here.
        val conversation = item as Conversation
        startConversation(
            conversation.otherId,
            this, conversation.otherName
        )
    }

    override fun onItemChildClick(position: Int, view: View) {
        // Child clicks give only a position, which is looked up in conversations. Only the avatar
        // id calls openUserCenterWithType, for the other user with type 0.
        val conversation = conversations.getOrNull(position) ?: return
        if (view.id == com.js.ll.R.id.iv_photo) {
            openUserCenterWithType(this, conversation.otherId, 0)
        }
    }

    /**
     * Saves the given conversation through the DAO's suspending update. run must be called from a
     * coroutine, and launchIn provides one.
     */
    class SetChatTopTask(private val conversation: Conversation) {
        suspend fun run() {
            ChatDatabase.getConversationDao().updateConversation(conversation)
        }

        /** Runs the task in [owner]'s lifecycle scope. */
        fun launchIn(owner: LifecycleOwner) {
            // The coroutine is cancelled if the owner's lifecycle is destroyed before the update
            // finishes.
            owner.lifecycleScope.launch { run() }
        }
    }
}
