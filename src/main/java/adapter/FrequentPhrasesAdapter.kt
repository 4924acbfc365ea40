/*
 * Lists frequent phrases of three kinds, mapping each MediaMessage's fileType to a layout through
 * getItemViewType and the item types registered in init. Text rows show the content, voice rows
 * show the duration and can animate playback through partial updates, and the add entry binds
 * nothing here. A status of 1 hides textFirst on text rows and checkingText on voice rows.
 */
package adapter

import androidx.core.view.isVisible
import app.adapter.BaseMultiItemAdapter
import app.adapter.BaseViewHolder
import app.databinding.TwoTextBinding2
import app.databinding.VoiceBaseBinding
import com.js.chat.entity.MediaMessage
import com.js.ll.R

class FrequentPhrasesAdapter(data: List<MediaMessage>) : BaseMultiItemAdapter<MediaMessage>(data) {

    init {
        addItemType(0, R.layout.frequent_phrases_add_layout)
        addItemType(1, R.layout.frequent_phrases_text_layout)
        addItemType(2, R.layout.frequent_phrases_voice_layout)
        addClickViewIds(R.id.tv_sec, R.id.iv_close)
    }

    override fun convert(holder: BaseViewHolder<*>, item: MediaMessage, position: Int, payloads: List<Any>) {
        val binding = holder.binding
        if (binding is TwoTextBinding2) {
            binding.textSecond.text = item.content
            binding.textFirst.isVisible = item.status != 1
        } else if (binding is VoiceBaseBinding) {
            // A payload of 1 starts the playback animation, any other payload stops it
            if (payloads.isNotEmpty()) {
                if (payloads.last() == 1) {
                    binding.durationView.startAnimation()
                } else {
                    binding.durationView.stopAnimation()
                }
                // Returning here keeps a payload update from rebinding the duration and status, so
                // only the animation state changes.
                return
            }
            binding.durationView.setDuration(item.duration)
            binding.checkingText.isVisible = item.status != 1
        }
    }

    // File type -1 is the "add" entry, 2 is a voice phrase, anything else is a text phrase
    override fun getItemViewType(position: Int): Int {
        // For example, fileType -1 maps to view type 0, which init tied to the add layout, while
        // fileType 5 falls to view type 1, the text layout.
        return when (data[position].fileType) {
            -1 -> 0
            2 -> 2
            else -> 1
        }

    }

}
