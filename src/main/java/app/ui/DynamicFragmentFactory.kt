/*
 * Builds a new ContactListFragment for each integer it receives and passes that integer as its
 * "type" argument.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class DynamicFragmentFactory : (Int) -> Fragment {

    override fun invoke(it: Int): Fragment {
        val fragment = ContactListFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", it)
        }
        return fragment
    }
}
