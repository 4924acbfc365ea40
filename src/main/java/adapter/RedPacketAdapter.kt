package adapter

import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.Conversation
import app.databinding.AvatarInfoBinding

/**
 * Reports one extra position when non-empty so the list repeats its first item at the end.
 */
class RedPacketAdapter(data: List<Conversation>) :
    BindingAdapter<AvatarInfoBinding, Conversation>(R.layout.red_packet_adpter, data) {

    /** The rows, which the home screen takes a tapped one out of (the database hands a mutable list). */
    val items: MutableList<Conversation>
        get() = data as MutableList<Conversation>

    // The extra last position shows the first item again
    override fun getItem(position: Int): Conversation {
        return super.getItem(if (position == data.size) 0 else position)
    }

    override fun convert(holder: AvatarInfoBinding, item: Conversation, position: Int, payloads: List<Any>): Unit = with(holder) {
        avatar.setImage(item.otherHead);
        descText.text = item.otherName;
        // The reward wording is the same on every row; only avatar and name come from the item.
        nameText.text = formatString(
            R.string.brace_x,
            formatString(R.string.reply_get_diamond)
        );

    }

    /**
     * Zero items stay zero, so the wrap-around getItem(0) is never called on an empty list.
     */
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount();
        return if (itemCount > 0) {
            itemCount + 1;
        } else itemCount;
    }
}
