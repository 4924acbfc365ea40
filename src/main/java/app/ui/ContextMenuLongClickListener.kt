package app.ui

import android.view.View
import app.adapter.ItemLongClickListener

/** A long press on a row opens the list's context menu for that row (pin, delete). */
class ContextMenuLongClickListener : ItemLongClickListener<Any> {
    override fun onLongClick(view: View, item: Any): Boolean = view.showContextMenu()
}
