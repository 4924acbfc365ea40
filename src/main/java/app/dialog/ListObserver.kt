/*
 * Called with list data; it builds and attaches a SayHelloAdapter on the first call, then only
 * refreshes it afterward.
 */
package app.dialog

import adapter.SayHelloAdapter
import app.databinding.ExpectSearchBinding
import com.js.chat.entity.ContentItem

class ListObserver(
    private val binding: ExpectSearchBinding,
    private val callback: SayHelloDialog,
) : (List<Any?>?) -> Unit {
    override fun invoke(data: List<Any?>?) {
        // Once an adapter is attached, data is ignored, so later updates must change the list the
        // adapter already holds.
        binding.recommendList.adapter?.notifyDataSetChanged() ?: apply {
            @Suppress("UNCHECKED_CAST")
            SayHelloAdapter(data as List<ContentItem>, true).also { adapter ->
                adapter.itemClickListener = callback
                adapter.eventHandler = ItemEventDispatcher(callback)
                binding.recommendList.adapter = adapter
            }
        }
    }

}
