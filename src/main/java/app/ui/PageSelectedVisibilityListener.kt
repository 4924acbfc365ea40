/*
 * Shows the icon view only while the first page is selected, and sets it to GONE on every other
 * page.
 */
package app.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding.MagicPagerBinding

class PageSelectedVisibilityListener(private val binding: MagicPagerBinding) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        binding.iconView.visibility = if (position == 0) View.VISIBLE else View.GONE
    }
}
