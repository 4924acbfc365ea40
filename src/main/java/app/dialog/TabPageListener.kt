/*
 * When the outer pager switches tab, records that tab grid's current page, redraws the dots for
 * the tab's gifts and shows the hint view.
 */
package app.dialog

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding.MainTabBinding

class TabPageListener(private val dialog: GiftDialog) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(currentPage: Int) {
        val pager1: ViewPager = dialog.pagerViews[currentPage] as ViewPager
        dialog.currentPage = pager1.currentItem
        val gifts = dialog.giftTabs[dialog.tabs[currentPage]]
        dialog.updatePageIndicator(dialog.currentPage, gifts)
        (dialog.mBinding as MainTabBinding).hintView.visibility = View.VISIBLE
    }
}
