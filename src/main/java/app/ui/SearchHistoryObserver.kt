/*
 * Observes search results and updates the history and the screen. A non-empty result for a
 * non-blank key moves that key to the front of the saved history. The history is stored per user,
 * joined by commas, under search_history_<uid>. Visibility of the empty and tag layouts is then
 * set, and the result adapter is either created or refreshed.
 */
package app.ui

import android.view.View
import adapter.SearchResultAdapter
import app.databinding.ContentBaseBinding
import app.launcher.SpUtils
import com.js.chat.entity.UserSession

class SearchHistoryObserver(
    private val viewModel: SearchFragment,
    private val binding: ContentBaseBinding,
) : Function1<List<*>?, Unit> {

    override fun invoke(t: List<*>?) {
        if (!t.isNullOrEmpty()) {
            val keyword = viewModel.viewModel.searchKey
            if (!keyword.isNullOrBlank()) {
                val uid = UserSession.getId()
                val history = SearchFragment.getSearchHistory()
                // Removing before inserting keeps each key once: searching "cat" with history
                // [dog, cat] gives [cat, dog].
                history.remove(keyword)
                history.add(0, keyword)
                // Only the 20 most recent keywords are stored
                val str = buildString {
                    val cc = history.size
                    val max = if (cc > 20) 20 else cc
                    var i = 0
                    while (i < max) {
                        if (i > 0) append(',')
                        append(history[i])
                        i++
                    }
                }
                SpUtils.put("search_history_$uid", str)
            }
        }
        val isEmpty = viewModel.viewModel.searchKey.isNullOrEmpty()
        // The empty view appears only when a key exists but no results came back.
        binding.emptyLayout.visibility = if (!isEmpty && t.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.contentLayout.visibility =
            if (viewModel.viewModel.searchKey.isNullOrBlank() && binding.tagLayout.childCount != 0) View.VISIBLE else View.GONE
        binding.listView.apply {
            setLoading(false)
            if (adapter == null) {
                // The first call must carry a non-null list, since t!! throws. Later calls only
                // notify the existing adapter and never hand it t.
                val vm = SearchResultAdapter(t!!)
                vm.itemClickListener = viewModel
                vm.eventHandler = viewModel
                adapter = vm
            } else {
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}
