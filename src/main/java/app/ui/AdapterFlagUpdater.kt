/*
 * Keeps the list adapter's free mode in step with whether the passed count is above zero.
 */
package app.ui

import app.databinding.FragmentSearchBaseBinding
import adapter.VideoDiscountAdapter

class AdapterFlagUpdater(private val binding: FragmentSearchBaseBinding) : (Int) -> Unit {
    override fun invoke(voiceOpenApplyCount: Int) {
        val l = binding.listView.adapter as? VideoDiscountAdapter
        // A missing adapter, or one that is not a VideoDiscountAdapter, is ignored. A redraw
        // happens only when the flag actually flips.
        if (l != null) {
            val yes = voiceOpenApplyCount > 0
            if (yes != l.freeMode) {
                l.freeMode = yes
                l.notifyDataSetChanged()
            }
        }
    }
}
