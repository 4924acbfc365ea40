/*
 * Binds greeting texts numbered from 1 by position, each with a plus or minus icon chosen once for
 * the whole list by isPlus; icon taps are registered as child clicks.
 */
package adapter

import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.ContentItem
import app.databinding.IconTextBinding

class SayHelloAdapter(sayHelloList: List<ContentItem>, val isPlus: Boolean) :
    BindingAdapter<IconTextBinding, ContentItem>(R.layout.say_hello_adapter, sayHelloList) {

    init {
        addClickViewIds(R.id.iv_plus_or_minus)
    }

    override fun convert(holder: IconTextBinding, item: ContentItem, position: Int, payloads: List<Any>): Unit = with(holder) {
        textView.text = "${position + 1}. ${item.content}"
        imageView.setImageResource(if (isPlus) R.drawable.plus else R.drawable.minus)
    }
}
