package app.ui

import com.js.ll.component.fragment.AccostVoiceFragment
import com.js.chat.entity.ContentItem2
import app.databinding.RecyclerBinding2
import io.reactivex.rxjava3.functions.Consumer

class AccostVoiceConsumer<T : Any>(private val accostVoiceFragment: AccostVoiceFragment, private val binding: RecyclerBinding2) :
    Consumer<T> {
    /**
     * The newest item goes first. It is added to items before notifyItemInserted(0), and anything
     * other than ContentItem2 throws ClassCastException.
     */
    override fun accept(accostVoice: T) {
        val item = accostVoice as ContentItem2
        accostVoiceFragment.viewModel.dataList().add(0, item)
        // The list shown now: the view may have been made again since the clip was recorded.
        (accostVoiceFragment.binding as RecyclerBinding2).recyclerView.adapter?.notifyItemInserted(0)
    }
}
