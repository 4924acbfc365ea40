package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import com.js.chat.entity.BannerItem
import com.js.ll.component.view.PhotoView

/**
 * The ad pop-up's pages: each banner's image, [itemWidth] wide through the pager's side padding;
 * a tap hands the banner to itemClickListener.
 */
class PopupAdapter(val itemWidth: Int, list: List<BannerItem>) :
    BaseListAdapter<BannerItem, PopupAdapter.Holder>(list) {

    class Holder(val photo: PhotoView) : RecyclerView.ViewHolder(photo)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val photo = PhotoView(parent.context, null)
        // ViewPager2 pages must fill the pager.
        photo.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val holder = Holder(photo)
        photo.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION)
                itemClickListener?.onItemClick(parent, view, getItem(position), position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.photo.setImage(getItem(position).imgUrl)
    }
}
