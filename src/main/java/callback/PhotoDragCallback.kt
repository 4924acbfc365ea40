package callback

import androidx.fragment.app.Fragment
import ui.ItemMoveCallback

/**
 * Drag reordering of a picked-photo grid whose last entry may be the add tile (an Int): the tile
 * stays last, every photo moves.
 */
class PhotoDragCallback(owner: Fragment, private val photos: ArrayList<Any>) : ItemMoveCallback(photos) {
    override fun isMovable(position: Int): Boolean =
        position < photos.lastIndex || photos.lastOrNull() !is Int
}
