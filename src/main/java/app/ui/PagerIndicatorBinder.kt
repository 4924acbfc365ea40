package app.ui

import app.databinding.TabPagerBinding
import app.fragment.createTabPagerAdapter
import app.launcher.IndicatorBinder
import com.js.chat.entity.GiftTab

/**
 * Puts the home screen's user-list tabs, as the server lists them, into its pager and indicator;
 * TabFragmentFactory makes each tab's list.
 */
class PagerIndicatorBinder(
    private val binding: TabPagerBinding,
    private val fragment: HomeFragment
) : (List<GiftTab>?) -> Unit {
    override fun invoke(tabs: List<GiftTab>?) {
        if (tabs.isNullOrEmpty()) return
        val title = { index: Int -> tabs[index].name.orEmpty() }
        binding.viewPager.adapter = createTabPagerAdapter(fragment, tabs.size, title, TabFragmentFactory(tabs))
        IndicatorBinder.bindLargeIndicator(binding.magicIndicator, binding.viewPager, tabs.size, title)
    }
}
