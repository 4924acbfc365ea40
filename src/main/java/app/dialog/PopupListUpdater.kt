/*
 * Fills expectList with ContentItems. The first call builds a SayHelloAdapter wired to the dialog
 * for clicks and to an ExpectItemClickListener that also receives the adapter. Later calls only
 * notify the existing adapter.
 */
package app.dialog

import adapter.SayHelloAdapter
import com.js.chat.entity.ContentItem
import app.databinding.ExpectSearchBinding

class PopupListUpdater(
        private val binding: ExpectSearchBinding,
        private val fragment: SayHelloDialog
) : Function1<List<ContentItem>, Unit> {
    override fun invoke(contentItems: List<ContentItem>) {
        binding.expectList.adapter.run {
            if (this == null) {
                SayHelloAdapter(contentItems,false).also {
                    it.itemClickListener = fragment
                    it.eventHandler = ExpectItemClickListener(fragment, it)
                    binding.expectList.adapter = it
                }
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
