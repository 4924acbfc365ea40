/*
 * Creates a new BindRecordListFragment on each call, passing the given type as its "type"
 * argument.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

object TypedFragmentFactory : (Int) -> Fragment {
    override fun invoke(type: Int): Fragment = BindRecordListFragment().apply {
        arguments = Bundle().apply { putInt("type", type) }
    }
}
