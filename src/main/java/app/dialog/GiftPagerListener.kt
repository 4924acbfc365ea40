/*
 * On a swipe within one tab's grid, stores the page in currentPage and redraws the indicator dots
 * for that tab's gifts.
 */
package app.dialog

import androidx.viewpager.widget.ViewPager
import com.js.chat.entity.GiftRecord

class GiftPagerListener(private val dialog: GiftDialog, private val gifts: List<GiftRecord>) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        dialog.currentPage = position
        dialog.updatePageIndicator(position, gifts)
    }
}
