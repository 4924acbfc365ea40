/*
 * Limits which attachment rows may be dragged during reordering.
 */
package app.ui

import ui.ItemMoveCallback

// 添加自定义item移动限制的回调
class AttachmentAdapter(private val owner: ReportFragment, data: ArrayList<Any>) : ItemMoveCallback(data) {
    override fun isMovable(position: Int): Boolean {
        // Any position before the last index can move. The last position can move unless it holds
        // an Int. An empty list makes every position movable.
        return position < owner.photos.lastIndex || owner.photos.lastOrNull() !is Int
    }
}
