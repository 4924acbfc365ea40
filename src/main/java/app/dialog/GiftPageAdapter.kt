package app.dialog

import ui.ItemMoveCallback

class GiftPageAdapter(private val owner: AddDynamicDF, list: ArrayList<Any>) : ItemMoveCallback(list) {

    override fun isMovable(index: Int): Boolean {
        // Movability depends only on owner.media. Passing either check makes the index movable.
        return index < androidx.activity.l_2.E(owner.media) || ea.m_2.x0(owner.media) !is Int
    }
}
