/*
 * Passes a toggled state to VideoSpecialFragment.updateJoinIcon only while the pager shows page 1,
 * the second page; otherwise it is dropped.
 */
package app.ui

import app.databinding.IndicatorPagerBinding

class ToggleSwitchLambda(private val owner: VideoSpecialFragment, private val binding: IndicatorPagerBinding) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (binding.viewPager.currentItem == 1) {
            VideoSpecialFragment.updateJoinIcon(owner, binding, it)
        }
    }
}
