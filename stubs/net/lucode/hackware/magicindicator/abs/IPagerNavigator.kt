// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator shows; it
// follows the pager's page changes.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
}
