/*
 * Binds each beauty option to an image-and-text row and marks only the row at selectedIndex as
 * selected. The dialog changes selectedIndex and then asks for the old and new rows to be redrawn.
 */
package app.beauty

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.ImageTextBinding3
import com.js.ll.R

class BeautyAdapter(items: ArrayList<BeautyItem>) : BindingAdapter<ViewDataBinding, Any>(R.layout.beauty_item, items) {
    /**
     * Starts at 0, which matches the dialog's first current node, the first item.
     */
    var selectedIndex = 0
    override fun convert(binding: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        binding as ImageTextBinding3
        item as BeautyItem
        val imageView = binding.imageView
        imageView.setImageResource(item.iconRes)
        binding.textView.setText(item.textRes)
        imageView.isSelected = position == selectedIndex
    }
}
