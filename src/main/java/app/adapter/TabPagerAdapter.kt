/*
 * Pager adapter with a fixed page count whose fragments and titles come from two lambdas taking
 * the page index.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    val fragmentManager: FragmentManager,
    private val count: Int,
    private val itemFactory: (Int) -> Fragment,
    private val titleFactory: (Int) -> CharSequence?
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Called only when no fragment exists yet for the position, so it should build a new one.
     */
    override fun getItem(position: Int): Fragment = itemFactory(position)
    override fun getCount(): Int = count
    override fun getPageTitle(position: Int): CharSequence? = titleFactory(position)
}
