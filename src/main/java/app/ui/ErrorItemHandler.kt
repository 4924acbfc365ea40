/*
 * When an action on one phrase fails, redraws that row and clears the fragment's selection.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.js.ll.component.fragment.FrequentPhrasesFragment

class ErrorItemHandler(private val adapter: RecyclerView.Adapter<*>?, private val position: Int, private val fragment: FrequentPhrasesFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as Throwable
        // The payload 0 makes this a partial update of the row rather than a full rebind.
        adapter?.notifyItemChanged(position, 0)
        fragment.selectedPosition = -1
    }
}
