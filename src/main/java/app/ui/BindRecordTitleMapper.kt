/*
 * Maps a position to the title the fragment holds at that index, for callers that need a
 * position-to-text function.
 */
package app.ui

import com.js.ll.component.fragment.BindRecordFragment

class BindRecordTitleMapper(
    private val fragment: BindRecordFragment
) : (Int) -> CharSequence {
    override fun invoke(position: Int): CharSequence {
        return fragment.titles[position]
    }
}
