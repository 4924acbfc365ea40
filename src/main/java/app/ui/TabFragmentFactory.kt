/*
 * For tab position p, reads that tab's id and passes it to the new fragment as "tabId". Id 4 gives
 * a PrettyAnchorFragment, and any other id gives a HotAnchorFragment.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.js.chat.entity.GiftTab

class TabFragmentFactory(private val titles: List<GiftTab>) : (Int) -> Fragment {
    override fun invoke(p: Int): Fragment {
        // A p outside the titles list throws IndexOutOfBoundsException.
        val id = titles[p].id
        val fragment: Fragment =
            if (id == 4) PrettyAnchorFragment()
            else HotAnchorFragment()
        val bundle = Bundle()
        bundle.putInt("tabId", id)
        fragment.arguments = bundle
        return fragment
    }
}
