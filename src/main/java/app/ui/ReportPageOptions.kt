package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The report centre's pages: a report list per tab, its "type" the tab position (0 my reports, 1 reports on me). */
object ReportPageOptions : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment = ReportListFragment().apply {
        arguments = Bundle().apply { putInt("type", position) }
    }
}
