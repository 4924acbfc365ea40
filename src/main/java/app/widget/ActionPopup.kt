package app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small menu of text items shown at a point of the screen (the raw position of the finger that
 * long-pressed a row), over [anchor]'s window. A tap on an item closes the menu and reports the
 * item's position.
 */
class ActionPopup(context: Context?, private val anchor: View) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    private val items = LinearLayout(context ?: anchor.context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    private val popup = PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }
    private var listener: OnItemClickListener? = null

    fun addItem(text: String) {
        val position = items.childCount
        val padding = (12 * items.resources.displayMetrics.density).toInt()
        items.addView(TextView(items.context).apply {
            this.text = text
            setTextColor(Color.BLACK)
            setPadding(padding * 2, padding, padding * 2, padding)
            setOnClickListener { view ->
                popup.dismiss()
                listener?.onItemClick(position, view)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        popup.setOnDismissListener(listener)
    }

    fun setPopupWidth(width: Int) {
        popup.width = width
    }

    /** Shows the menu with its top left corner at [point], in screen coordinates. */
    fun show(point: Point) {
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.START, point.x, point.y)
    }
}
