/*
 * Makes position 6 two spans wide and every other position one.
 */
package app.dialog

import androidx.recyclerview.widget.GridLayoutManager

class GiftSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 6) {
            2
        } else {
            1
        }
    }
}
