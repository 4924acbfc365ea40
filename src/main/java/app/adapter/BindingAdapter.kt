/*
 * Adapter whose rows all share one data binding layout: each holder wraps a binding inflated from
 * layoutId, gets the listeners set at that moment, and is filled by convert with the item that
 * getItem returns.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingAdapter<VB : ViewDataBinding, T>(@LayoutRes private val layoutId: Int,
                                                       data: List<T>) : BaseListAdapter<T, BaseViewHolder<VB>>(data) {

    protected abstract fun convert(holder: VB, item: T, position: Int, payloads: List<Any>)

    public final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        // Not attached to the parent here, since RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), layoutId, parent, false)
        val holder = BaseViewHolder(binding)
        itemClickListener?.let {
            holder.itemView.setOnClickListener(ClickHandler(holder, it, parent, this))
        }
        longClickListener?.let {
            holder.itemView.setOnLongClickListener(LongClickHandler(holder, it, parent, this))
        }
        attachClickListeners(holder)
        return holder
    }

    /**
     * 绑定数据
     */
    public final override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        // RecyclerView calls this three-argument bind, so the two-argument one below is never
        // reached; payloads is empty for a full bind and holds the change payloads for a partial
        // one.
        val binding = holder.binding
        convert(binding, getItem(position), position, payloads)
    }

    /**
     * 空实现
     * 改用带有 payload 方法
     */
    final override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
    }

}
