/*
 * Lets every item move except the last, and the last only when it is not an Int, so a trailing Int
 * entry stays fixed at the end.
 */
package app.ui

import com.js.ll.component.fragment.BindUserFragment
import ui.ItemMoveCallback

class BindUserAdapter(
    private val fragment: BindUserFragment,
    list: ArrayList<Any>
) : ItemMoveCallback(list) {

    override fun isMovable(index: Int): Boolean {
        if (index < fragment.items.lastIndex) {
            return true
        }
        return fragment.items.last() !is Int
    }
}
