/*
 * Base for RecyclerView adapters that holds the item list, the click listeners and the child view
 * ids to watch, and formats strings through a binding's context; subclasses call
 * attachClickListeners on each new holder.
 */
package app.adapter

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(public val data: List<T>) : RecyclerView.Adapter<VH>() {

    var itemClickListener: ItemClickListener<T>? = null
    var longClickListener: ItemLongClickListener<T>? = null
    @JvmField
    var eventHandler: ItemChildClickListener? = null

    /**
     * Stays null until addClickViewIds first runs; a repeated id is kept and only sets the same
     * listener again.
     */
    private var viewIds: ArrayList<Int>? = null

    public fun addClickViewIds(vararg ids: Int) {
        if (viewIds == null)
            viewIds = arrayListOf()

        viewIds?.addAll(ids.toList())
    }

    public override fun getItemCount(): Int = data.size

    protected fun ViewDataBinding.formatString(@StringRes id: Int, vararg args: Any?): String
            = root.context.getString(id, *args)

    /**
     * Renamed on the JVM because this member and the extension above would otherwise compile to
     * the same signature.
     */
    @JvmName("formatStringOf")
    protected fun formatString(binding: ViewDataBinding, @StringRes id: Int, vararg args: Any?): String
            = binding.formatString(id, *args)

    protected fun ViewDataBinding.getString(@StringRes id: Int, vararg args: Any?): String
            = formatString(id, *args)

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun attachClickListeners(holder: BaseViewHolder<*>) {
        // Read once here, so a handler set later never reaches this holder, and with none set no
        // child gets a listener; bindingAdapterPosition is read at click time instead.
        val h = eventHandler
        viewIds?.forEach {
            val v = holder.itemView.findViewById<View>(it)
            if (v != null && h != null)
                v.setOnClickListener { view -> h.onItemChildClick(holder.bindingAdapterPosition, view) }
        }
    }

    // Fails at construction when the list is a read-only Kotlin list
    protected val mutableData: MutableList<T> = data as MutableList<T>

    protected open fun getItem(position: Int): T = data[position]

}
