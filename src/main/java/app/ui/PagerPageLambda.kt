/*
 * Moves the view pager to the page index it is given; 1 selects the second page.
 */
package app.ui

import app.databinding.IndicatorPagerBinding

class PagerPageLambda(private val binding: IndicatorPagerBinding) : (Int) -> Unit {
    override fun invoke(it: Int) {
        binding.viewPager.setCurrentItem(it)
    }
}
