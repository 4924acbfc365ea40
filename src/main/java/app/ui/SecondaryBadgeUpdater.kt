package app.ui

import android.view.View
import app.databinding.ListEmptyBinding

/** The moment-notification badge of the message list: hidden at zero or null. */
class SecondaryBadgeUpdater(private val binding: ListEmptyBinding) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val count = (p1 as Int?) ?: 0
        binding.textOffset.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.textOffset.text = if (count > 99) "99+" else "$count"
    }
}
