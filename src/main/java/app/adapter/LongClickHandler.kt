package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a long click on a row to the adapter's ItemLongClickListener with the row's data.
 */
class LongClickHandler<T>(
    private val holder: RecyclerView.ViewHolder,
    private val listener: ItemLongClickListener<T>,
    private val parent: ViewGroup,
    private val adapter: BaseListAdapter<T, *>
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return false
        return listener.onLongClick(view, adapter.data[position])
    }
}
