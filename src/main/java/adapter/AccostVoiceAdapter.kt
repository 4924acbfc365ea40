package adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.VoiceTextBaseBinding
import com.js.chat.entity.ContentItem2
import com.js.ll.R

/**
 * The accost voice clips: the clip's length, the under-review mark (status 0) and a delete button.
 * Payload 1 animates the row whose clip plays, payload 0 stops it.
 */
class AccostVoiceAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.accost_voice_adapter, data) {
    init {
        addClickViewIds(R.id.iv_close)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as VoiceTextBaseBinding
        item as ContentItem2
        when (payloads.firstOrNull()) {
            1 -> return holder.voiceDurationView.startAnimation()
            0 -> return holder.voiceDurationView.stopAnimation()
        }
        holder.voiceDurationView.setDuration(item.duration)
        holder.titleText.visibility = if (item.status == 0) View.VISIBLE else View.GONE
    }
}
