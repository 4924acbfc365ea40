/*
 * Builds pager pages: position 0 gets a new DiscountFragment, and every other position gets a
 * VoiceDiscountFragment.
 */
package app.ui

import androidx.fragment.app.Fragment

object PageFactory : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment =  if (position == 0) DiscountFragment() else VoiceDiscountFragment()

}
