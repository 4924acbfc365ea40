/*
 * Lets every entry of owner.media move except the last one, when that last entry is an Int.
 */
package app.dialog

import ui.ItemMoveCallback

class GiftPageAdapter(private val owner: AddDynamicDf, list: ArrayList<Any>) : ItemMoveCallback(list) {

    override fun isMovable(index: Int): Boolean {
        return index < owner.media.lastIndex || owner.media.lastOrNull() !is Int
    }
}
