/*
 * Builds a new VisitListFragment on each call and passes the given int to it as its "type"
 * argument.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

object ReportFragmentFactory : (Int) -> Fragment {
    override fun invoke(p: Int): Fragment {
        val fragment: Fragment = VisitListFragment()
        val bundle = Bundle()
        bundle.putInt("type", p)
        fragment.arguments = bundle
        return fragment
    }
}
