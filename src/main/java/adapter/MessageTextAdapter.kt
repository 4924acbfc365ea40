/*
 * Binds chat messages into single text rows made of a nickname plus the message. The sender is the
 * session user's nickname for their own messages and otherName for everyone else's.
 */
package adapter

import android.text.Html
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserSession
import app.databinding.TextOnlyBinding

class MessageTextAdapter(data: ArrayList<ChatMessage>) : BindingAdapter<ViewDataBinding, Any>(R.layout.message_text_adapter, data) {
    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as TextOnlyBinding
        item as ChatMessage
        val text = if (item.fromMe()) UserSession.nickname else item.otherName
        // Both parts are HTML-escaped before Html.fromHtml, so tags typed in a message appear as
        // literal text.
        val html = binding.getString(R.string.nickname_x, htmlText(text), htmlText(item.text))
        binding.textView.text = Html.fromHtml(html)
    }

    private fun htmlText(value: String?): String? = value?.let { TextUtils.htmlEncode(it) }
}
