/*
 * Fragment listing friends from a paging view model. It sets its layout in onCreate, then, once
 * the binding exists, attaches refresh and load-more listeners and observes the list data. Each
 * update goes to FriendListUpdateAction, which also makes this fragment the adapter's click
 * target. A click on a row's chat icon starts a conversation, and a click on the row opens that
 * user's page.
 */
package app.ui

import album.picker.CallbackDispatcher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.compat2.MultiListener
import app.databinding.ListRefreshBinding
import app.fragment.openUserCenterWithType
import app.fragment.startConversation
import app.observer.ObserverAdapter2
import app.viewmodel.IntimacyPagingVM
import com.js.ll.R
import com.js.chat.entity.UserProfile2
import ui.fragment.BaseBindingFragment

class FriendsFragment : BaseBindingFragment<ViewDataBinding>(), ItemChildClickListener, ItemClickListener<UserProfile2>{

    /**
     * viewModels() scopes the view model to this fragment, so the loaded list outlives view
     * recreation.
     */
    val viewModel: IntimacyPagingVM by viewModels()
    override fun onItemChildClick(position: Int, childView: View) {
        // The row is read from the current list, so getOrNull skips a position past its end.
        viewModel.listData.value?.getOrNull(position)?.also {
            if (childView.id == R.id.iv_chat) {
                startConversation(it.useridx, this, it.myname)
            }
        }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        data: UserProfile2,
        position: Int
    ) {
        // The companion's defaultInt is passed as the type argument.
        openUserCenterWithType(this, data.useridx, defaultInt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before any view callback, so the layout id is in place before the view is
        // built.
        layoutId = R.layout.friends_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // This cast requires friends_fragment to produce a ListRefreshBinding; any other binding
        // type throws ClassCastException.
        val bind = binding as ListRefreshBinding
        bind.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 21))
        bind.recyclerView.setOnLoadMoreListener(MultiListener(this, 14))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model keeps its data.
        viewModel.listData.observe(viewLifecycleOwner, ObserverAdapter2(26,
            FriendListUpdateAction(bind, this)))
    }
    companion object{
        const val defaultInt = 0
    }
}
