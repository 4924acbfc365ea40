/*
 * Shows an emitted count minus a base count on a badge. Null counts as 0, and a result of 0 or
 * less hides the badge, e.g. 5 with a base of 8 gives -3.
 */
package app.ui

import android.view.View
import app.databinding.ListEmptyBinding

class UnreadBadgeBinder(private val baseCount: Int, private val binding: ListEmptyBinding) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val count = ((p1 as Int?) ?: 0) - baseCount
        if (count <= 0) binding.textVisibility.visibility = View.GONE else {
            // Counts above 99 are capped, e.g. 150 shows "99+".
            binding.textVisibility.text = if (count > 99) "99+" else "$count"
            binding.textVisibility.visibility = View.VISIBLE
        }
    }
}
