/*
 * Handles a point click on a dynamic item by tinting the item grey and showing a popup with a
 * single delete entry at the given point.
 */
package app.ui

import android.graphics.Color
import android.graphics.Point
import android.view.View
import app.databinding.RefreshListBaseBinding
import app.widget.ActionPopup
import com.js.ll.R

internal class DeletePopupHandler(
    private val fragment: MyDynamicFragment,
    private val binding: RefreshListBaseBinding
) : (Int, Int, View, Point) -> Unit {
    override fun invoke(dynamicId: Int, position: Int, view: View, point: Point) {
        view.setBackgroundColor(Color.parseColor("#DDDDDD"))
        ActionPopup(fragment.context, binding.root).apply {
            // The dismiss listener receives the same tinted view.
            setOnDismissListener(ViewDismissListener(1, view))
            addItem(fragment.getString(R.string.delete))
            show(point)
            // The click listener carries the dynamic id and adapter position of the item that was
            // clicked.
            setOnItemClickListener(ItemClickListener(fragment, dynamicId, position, 1))
        }
    }
}
