package adapter

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.Conversation
import app.databinding.PictureInfoBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import util.setNickname

class MessageListAdapter(data: ArrayList<Conversation>)
    : BindingAdapter<ViewDataBinding, Any>(R.layout.message_list_adapter, data) {
    init {
        addClickViewIds(R.id.iv_photo)
    }

    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as PictureInfoBinding
        item as Conversation
        // Only top == 1 gets the grey background. Other rows reset it to null because a recycled
        // view may still carry the grey.
        if (item.top == 1) {
            binding.root.setBackgroundColor(Color.parseColor("#eeeeee"))
        } else
            binding.root.background = null
        binding.picture.setImage(item.otherHead)
        val time = item.timestamp
        val now = System.currentTimeMillis()
        val offset = Calendar.getInstance().timeZone.rawOffset
        // same local day: show time only, otherwise include the date
        val today = (now + offset).div(1000 * 60 * 60 * 24)
        // Any nonzero day difference, including a timestamp in the future, uses the date format.
        val timeStr = if ((time + offset).div(1000 * 60 * 60 * 24) - today == 0L) {
            SimpleDateFormat("HH:mm").format(time)
        } else {
            SimpleDateFormat("MM-dd HH:mm").format(time)
        }
        binding.ageText.text = timeStr
        // Known realType values become a label wrapped by brace_x. Unknown types fall back to the
        // raw content.
        val string = when (item.getRealType()) {
            1, 2 -> binding.getString(R.string.picture1)
            3 -> binding.getString(R.string.voice)
            5 -> {
                binding.getString(if (item.isVoiceCall) R.string.voice_call else R.string.video_call)
            }
            6 -> app.util.AppContextHolder.getApplication().getString(R.string.gift)
            10 -> app.util.AppContextHolder.getApplication().getString(R.string.want_gift)
            11 -> binding.getString(R.string.reply_get_diamond)
            else -> null
        }?.let { binding.getString(R.string.brace_x, it) } ?: item.content
        binding.nameText.text = string
        binding.nameText.setTextColor(Color.parseColor(if (item.unreadCount > 0) "#FF6C64" else "#9CA4AD"))
        binding.tagText.run {
            visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            text = "${item.unreadCount}"
        }
        binding.cityText.setNickname(item.otherName, item.otherId)
    }
}
