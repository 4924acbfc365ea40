package adapter

import app.adapter.BindingAdapter
import app.databinding.SingleTextBinding2
import com.js.chat.entity.ContentItem
import com.js.ll.R

/** The recommended phrases under the user's own ones; a tap sends the phrase. */
class FrequentPhrasesRecommendAdapter(data: List<ContentItem>) :
    BindingAdapter<SingleTextBinding2, ContentItem>(R.layout.frequent_phrases_recommend_adapter, data) {

    override fun convert(holder: SingleTextBinding2, item: ContentItem, position: Int, payloads: List<Any>) {
        holder.textView.text = item.content
    }
}
