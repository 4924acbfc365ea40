/*
 * Position 0 maps to the message title; every other position, including out-of-range ones, maps to
 * the friends title.
 */
package app.ui

import com.js.ll.R

class TabTitleMapper2(private val fragment: MessageFragment) :
    (Int) -> String {
    override fun invoke(position: Int): String {
        val stringId = when (position) {
            0 -> R.string.message
            else -> R.string.friends
        }
        val string = fragment.getString(stringId)
        return string
    }
}
