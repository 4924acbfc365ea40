/*
 * Lists the chat database's conversations. When the view is made, it wraps the binding in a
 * ListUpdater and hands it each list the conversation DAO's LiveData emits while the view lives. A
 * tapped item opens the chat with that conversation's other id and name.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.adapter.ItemClickListener
import app.databinding.EmptyListBinding2
import app.db.ChatDatabase
import app.fragment.startConversation
import com.js.chat.entity.Conversation
import com.js.ll.R
import ui.fragment.BaseBindingFragment

/** The accost list (AccostListActivity): the conversations, each opening its chat. */
class AccostListFragment : BaseBindingFragment<ViewDataBinding>(), ItemClickListener<Any> {

    /** Refilled in place by ListUpdater; the adapter holds this list. */
    val items = ArrayList<Conversation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.accost_list_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Any binding class other than EmptyListBinding2 makes this cast throw ClassCastException.
        binding as EmptyListBinding2
        val update = ListUpdater(binding, this)
        ChatDatabase.getConversationDao().observeAllConversations()
            .observe(viewLifecycleOwner, Observer { update(it) })
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        val conversation = item as Conversation
        startConversation(conversation.otherId, this, conversation.otherName)
    }
}
