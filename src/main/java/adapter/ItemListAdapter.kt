/*
 * Shows one page of GiftRecord rows inflated from item_gift. Taps are mapped to the row's current
 * position and passed to itemClickListener, and binding can fire one programmatic tap.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import app.databinding.InfoBaseBinding
import app.util.formatNumber
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.GoodsItem
import com.js.ll.R

/**
 * One page of the gift panel's grid: each gift's icon, name and price, or a backpack prop's count.
 * A gift marked autoSelect is clicked once when it is first shown.
 */
class ItemListAdapter(val dataList: ArrayList<GiftRecord>) : RecyclerView.Adapter<ItemListAdapter.Holder>() {

    var itemClickListener: ItemClickListener<GiftRecord>? = null

    class Holder(val binding: InfoBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<InfoBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_gift, parent, false)
        val holder = Holder(binding)
        holder.itemView.setOnClickListener {
            // Read at click time because the row may have moved since it was bound. NO_POSITION
            // means the row is being removed, so the tap is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(parent, holder.itemView, dataList[position], position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val gift = dataList[position]
        val binding = holder.binding
        binding.pictureView.loadImage(gift.hotIcon, false)
        binding.thirdText.text = gift.name
        // A GoodsItem with count 5 shows "x5"; any other record shows its price through
        // formatNumber.
        binding.firstText.text = if (gift is GoodsItem) "x${gift.goodsCount}" else formatNumber(gift.price)
        if (gift.isAutoSelect) {
            // Cleared first, so a later rebind of the same record does not click it a second time.
            // The post runs the click after binding, through the same listener a user tap uses.
            gift.isAutoSelect = false
            holder.itemView.post { holder.itemView.performClick() }
        }
    }
}
