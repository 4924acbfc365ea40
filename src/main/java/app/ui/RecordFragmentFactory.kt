package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The square's pages: a moments list per tab, position 0 the newest moments, 1 the followed users' ones. */
object RecordFragmentFactory : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment = DynamicListFragment().apply {
        arguments = Bundle().apply { putInt("type", position) }
    }
}
