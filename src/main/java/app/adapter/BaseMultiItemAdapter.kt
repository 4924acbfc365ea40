/*
 * Inflates each row from the layout of its view type, attaches the click and long-click handlers
 * once per holder, and sends every bind to convert.
 */
package app.adapter

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A list whose rows take one of several layouts: getItemViewType picks the view type, and
 * addItemType names the layout of each type.
 */
abstract class BaseMultiItemAdapter<T>(data: List<T>) : BaseListAdapter<T, BaseViewHolder<*>>(data) {

    /**
     * Layout per view type; a type never given to addItemType reads as 0 here, so every type must
     * be registered before its rows are created.
     */
    private val layouts = SparseIntArray()

    fun addItemType(viewType: Int, @LayoutRes layoutId: Int) {
        layouts.put(viewType, layoutId)
    }

    protected abstract fun convert(holder: BaseViewHolder<*>, item: T, position: Int, payloads: List<Any>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
            layouts.get(viewType), parent, false)
        val holder = BaseViewHolder(binding)
        itemClickListener?.let {
            // The handler looks up the row's position when clicked, so one handler per holder
            // stays right after the holder is reused.
            holder.itemView.setOnClickListener(ClickHandler(holder, it, parent, this))
        }
        longClickListener?.let {
            holder.itemView.setOnLongClickListener(LongClickHandler(holder, it, parent, this))
        }
        attachClickListeners(holder)
        return holder
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        convert(holder, getItem(position), position, payloads)
    }

    /**
     * RecyclerView binds through the payload variant, so this one stays empty.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
    }
}
