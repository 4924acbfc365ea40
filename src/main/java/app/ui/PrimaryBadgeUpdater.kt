package app.ui

import android.view.View
import app.databinding.ListEmptyBinding

/** The missed-call badge of the message list: hidden at zero or null. */
class PrimaryBadgeUpdater(private val binding: ListEmptyBinding) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val count = (p1 as Int?) ?: 0
        binding.textCenter.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.textCenter.text = if (count > 99) "99+" else "$count"
    }
}
