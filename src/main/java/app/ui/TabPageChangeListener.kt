package app.ui

import androidx.viewpager.widget.ViewPager
import app.databinding.IndicatorPagerBinding

/**
 * Shows the join icon of the page that comes into view: page 1 (voice) reads the refreshing flag,
 * the others (video) the loading flag, as the join button does.
 */
class TabPageChangeListener(
    private val fragment: VideoSpecialFragment,
    private val binding: IndicatorPagerBinding
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val viewModel = fragment.specialViewModel
        val joined = if (position == 1) viewModel.refreshing.value else viewModel.loading.value
        VideoSpecialFragment.updateJoinIcon(fragment, binding, joined == true)
    }
}
