/*
 * Fills GiftDialog's tabs and view pager from a map of gift tab to gift records, using the map's
 * insertion order as the tab order. For each tab with records it adds a GridPagerView wired to a
 * GiftPagerListener. It then hands pagerViews and tabs to a new ViewPagerAdapter and links the
 * sliding tab layout to the pager.
 */
package app.dialog

import app.core.GiftManager
import app.databinding.MainTabBinding
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.GiftTab
import adapter.ViewPagerAdapter
import ui.GridPagerView

class GiftTabsUpdater(private val fragment: GiftDialog) : (LinkedHashMap<GiftTab, List<GiftRecord>>?) -> Unit {
    override fun invoke(tabRecords: LinkedHashMap<GiftTab, List<GiftRecord>>?) {
        // A null map, a map with exactly one tab, or one whose lists are all empty calls
        // GiftManager.requestInit and leaves the pager untouched.
        if (tabRecords == null || tabRecords.size == 1 || tabRecords.values.flatten().isEmpty()) {
            GiftManager.requestInit()
            return
        }
        fragment.tabs.clear()
        fragment.apply {
            tabs.addAll(tabRecords.keys)
            giftTabs.clear()
            giftTabs.putAll(tabRecords)
            tabs.forEachIndexed { index, item ->
                val gifts = giftTabs[item]
                // Only the first tab sets the page indicator and marks its first gift for
                // auto-selection; getOrNull keeps an empty list from failing.
                if (index == 0) {
                    updatePageIndicator(0, gifts)
                    gifts?.getOrNull(0)?.isAutoSelect = true
                }
                if (gifts != null) {
                    pagerViews.add(GridPagerView(requireContext(), gifts, fragment).also {
                        it.addOnPageChangeListener(GiftPagerListener(fragment, gifts))
                    })
                }
            }
            val binding = mBinding as MainTabBinding
            binding.pager.apply {
                adapter = ViewPagerAdapter(pagerViews, tabs)
                addOnPageChangeListener(TabPageListener(fragment))
                binding.slidingTabLayout.setViewPager(this)
            }
        }
    }
}
