// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a SimplePagerTitleView whose colour
// blends between the normal and selected colour as its page is left or entered.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import androidx.core.graphics.ColorUtils

open class ColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        setTextColor(ColorUtils.blendARGB(selectedTextColor, normalTextColor, leavePercent))

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        setTextColor(ColorUtils.blendARGB(normalTextColor, selectedTextColor, enterPercent))
}
