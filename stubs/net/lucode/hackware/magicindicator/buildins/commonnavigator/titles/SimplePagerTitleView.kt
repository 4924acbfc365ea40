// Stand-in for MagicIndicator's SimplePagerTitleView: a centred text title in the normal colour, or
// the selected colour while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    protected var normalTextColor = 0
    protected var selectedTextColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
        // Unlike MagicIndicator, which also ellipsizes an overlong title at its end, this stub
        // only makes the title single-line.
        setSingleLine()
    }

    fun setNormalColor(color: Int) {
        normalTextColor = color
        setTextColor(color)
    }

    fun setSelectedColor(color: Int) {
        selectedTextColor = color
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedTextColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalTextColor)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
