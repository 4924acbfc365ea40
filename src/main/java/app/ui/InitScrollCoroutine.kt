/*
 * Must run inside a coroutine. It reads every stored conversation. If any exist, it shows the
 * scrolling list with a RedPacketAdapter whose item clicks go to the home fragment, then starts
 * auto-scroll. With none, visibility stays unchanged.
 */
package app.ui

import adapter.RedPacketAdapter
import android.view.View
import app.databinding.TabPagerBinding
import app.db.ChatDatabase
import com.js.ll.component.view.AuthScrollRecyclerView

suspend fun initScroll(
    project: TabPagerBinding,
    visitorFragment: HomeFragment
) {
    val results = ChatDatabase.getConversationDao().getAllConversations()
    if (results.isNotEmpty()) {
        project.scrollRecyclerView.visibility = View.VISIBLE
        val adapter = RedPacketAdapter(results)
        adapter.itemClickListener = visitorFragment
        project.scrollRecyclerView.adapter = adapter
        AuthScrollRecyclerView.scheduleAutoScroll(project.scrollRecyclerView)
    }
}
