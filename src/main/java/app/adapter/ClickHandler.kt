package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a click on a row to the adapter's ItemClickListener with the row's data and position.
 */
class ClickHandler<T>(
    private val holder: RecyclerView.ViewHolder,
    private val listener: ItemClickListener<T>,
    private val parent: ViewGroup,
    private val adapter: BaseListAdapter<T, *>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        listener.onItemClick(parent, view, adapter.data[position], position)
    }
}
