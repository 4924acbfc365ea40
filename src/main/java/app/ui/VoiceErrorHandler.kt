/*
 * Error callback for a voice item: it redraws the row at the stored position through a payload
 * update and clears the fragment's playing state by setting playingPosition to -1.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.js.ll.component.fragment.AccostVoiceFragment

class VoiceErrorHandler(
    private val adapter: RecyclerView.Adapter<*>?,
    private val position: Int,
    private val fragment: AccostVoiceFragment,
) : Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        adapter?.notifyItemChanged(position, 0)
        fragment.playingPosition = -1
    }
}
