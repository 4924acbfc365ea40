/*
 * RxJava consumer that, for any string, reports the item at position as removed and rebinds the
 * items from there through items.size.
 */
package app.dialog

import adapter.SayHelloAdapter
import io.reactivex.rxjava3.functions.Consumer
import com.js.chat.entity.ContentItem

class AdapterItemRemover<in T>(
    private val adapter: SayHelloAdapter,
    private val position: Int,
    private val items: List<ContentItem>
) : Consumer<String> {
  override fun accept(t: String) {
    adapter.notifyItemRemoved(position)
    adapter.notifyItemRangeChanged(position, items.size)
  }
}
