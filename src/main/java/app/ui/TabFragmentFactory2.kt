/*
 * Maps a tab position to a new fragment: position 0 gives a MessageListFragment, any other
 * position a FriendsFragment.
 */
package app.ui

import androidx.fragment.app.Fragment

class TabFragmentFactory2 : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment = when (position) {
        0 -> MessageListFragment()
        else -> FriendsFragment()
    }
}
