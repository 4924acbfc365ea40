/*
 * Row action handler for the moment list. It tints the given view grey, opens a popup with a
 * single delete item at the given point, and sends a click on that item to ItemClickListener with
 * the two Int arguments it received.
 */
package app.ui

import android.graphics.Color
import android.graphics.Point
import android.view.View
import app.databinding.RefreshContentBinding
import app.widget.ActionPopup

class ShowDeletePopup(private val fragment: DynamicListFragment, private val binding: RefreshContentBinding) : (Int, Int, View, Point) -> Unit {
    override fun invoke(p1: Int, p2: Int, view: View, point: Point) {
        view.setBackgroundColor(Color.parseColor("#DDDDDD"))
        ActionPopup(fragment.context, binding.root).apply {
            // The tinted view is passed to the dismiss listener, so the popup's closing is linked
            // back to that view.
            setOnDismissListener(ViewDismissListener(0, view))
            addItem(fragment.getString(com.js.ll.R.string.delete))
            show(point)
            setOnItemClickListener(ItemClickListener(fragment, p1, p2, 0))
        }
    }
}
