/*
 * Maps a tab position to its title: position 0 gets the newest string, and every other position
 * gets the follow string.
 */
package app.ui

import com.js.ll.R

class TabTitleMapper(private val fragment: SquareFragment) : (Int) -> String {

    override fun invoke(position: Int): String {
        val fragment = fragment
        return fragment.getString(
            if (position == 0) {
                R.string.newest
            } else {
                R.string.follow
            }
        )
    }
}
