/*
 * Forwards a Boolean to VideoSpecialFragment.updateJoinIcon only while the pager shows its first
 * page; on any other page the value is ignored.
 */
package app.ui

import app.databinding.IndicatorPagerBinding

class SwitchPageHandler(
    private val owner: VideoSpecialFragment,
    private val binding: IndicatorPagerBinding
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (binding.viewPager.currentItem == 0) {
            VideoSpecialFragment.updateJoinIcon(owner, binding, it)
        }
    }
}
