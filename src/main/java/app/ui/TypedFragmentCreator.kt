/*
 * Creates a fresh ReportListFragment on each call, storing the given type in its arguments under
 * "type".
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

object TypedFragmentCreator : (Int) -> Fragment {
    override fun invoke(type: Int): Fragment {
        val fragment = ReportListFragment()
        val arguments = Bundle()
        arguments.putInt("type", type)
        fragment.arguments = arguments
        return fragment
    }
}
