/*
 * showContextMenuForChild stores the adapter position of the long-pressed child before the menu is
 * built, and getContextMenuInfo hands it to the menu callbacks as ContextInfo.
 */
package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose context menu (registerForContextMenu) is told which item was long-pressed.
 */
class ContextMenuRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var contextInfo: ContextInfo? = null

    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo? = contextInfo

    override fun showContextMenuForChild(originalView: View): Boolean {
        val position = getChildAdapterPosition(originalView)
        // A child with no adapter position gets no menu.
        if (position == NO_POSITION) {
            return false
        }
        // Set before super, which builds the menu and reads getContextMenuInfo.
        contextInfo = ContextInfo(position)
        return super.showContextMenuForChild(originalView)
    }

    class ContextInfo(val position: Int) : ContextMenu.ContextMenuInfo
}
