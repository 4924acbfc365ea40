/*
 * Attaches a MagicIndicator to a ViewPager using one of two styles of tab title and underline.
 * Each method builds a CommonNavigator whose adapter creates one title per page from titleProvider
 * and one rounded line indicator. It then sets the navigator on the indicator and binds the pair
 * so that swipes move the selection. The two methods differ only in title view class, text size
 * and colour: black at size 22 for the large style, the accent colour at size 14 for the other.
 */
package app.launcher

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.util.DpUtil
import com.js.ll.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import ui.TitleView

/**
 * Magic Indicator 绑定工具
 */
object IndicatorBinder {

    /**
     * 绑定大号黑色指示器
     *
     * @param indicator MagicIndicator 实例
     * @param pager ViewPager 实例
     * @param count 页面数量
     * @param titleProvider 根据索引提供标题的回调
     */
    @JvmStatic
    fun bindLargeIndicator(
        indicator: MagicIndicator,
        pager: ViewPager,
        count: Int,
        titleProvider: (Int) -> CharSequence
    ) {
        val navigator = CommonNavigator(indicator.getContext())
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            // The page count is captured when binding, so a pager whose number of pages changes
            // needs the indicator bound again.
            override fun getCount(): Int = count

            override fun getIndicator(context: Context): LinePagerIndicator {
                val lineView = LinePagerIndicator(context)
                lineView.setMode(2)
                lineView.setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                // The line is 5dp high and a fixed 8dp wide with 3dp rounded corners, each
                // converted to pixels for the current screen.
                lineView.setLineWidth(UIUtil.dip2px(context, 8.0).toFloat())
                lineView.setRoundRadius(UIUtil.dip2px(context, 3.0).toFloat())
                // The line's start edge follows an accelerating curve and its end edge a
                // decelerating one with factor 2. As a result, the two ends move at different
                // rates while the page scrolls.
                lineView.setStartInterpolator(AccelerateInterpolator())
                lineView.setYOffset(DpUtil.dpToPx(3f).toFloat())
                lineView.setEndInterpolator(DecelerateInterpolator(2.0f))
                lineView.setColors(lineView.getResources().getColor(R.color.black_default))
                return lineView
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TitleView(context)
                // titleProvider is called once for each title the adapter creates, with index
                // running from 0 to count - 1.
                titleView.setText(titleProvider.invoke(index))
                titleView.setTextSize(22f)
                titleView.setNormalColor(titleView.getResources().getColor(R.color.default_gray))
                titleView.setSelectedColor(titleView.getResources().getColor(R.color.black_default))
                // Clicking a title hands this pager and this title's index to PageClickListener.
                titleView.setOnClickListener(PageClickListener(pager, index))
                return titleView
            }
        })
        // The navigator must be set on the indicator before ViewPagerHelper.bind, which forwards
        // the pager's scroll and selection callbacks to the indicator.
        indicator.setNavigator(navigator)
        ViewPagerHelper.bind(indicator, pager)
    }

    /**
     * 绑定小号强调色指示器
     *
     * @param indicator MagicIndicator 实例
     * @param pager ViewPager 实例
     * @param count 页面数量
     * @param titleProvider 根据索引提供标题的回调
     */
    @JvmStatic
    fun bindAccentIndicator(
        indicator: MagicIndicator,
        pager: ViewPager,
        count: Int,
        titleProvider: (Int) -> CharSequence
    ) {
        val navigator = CommonNavigator(indicator.getContext())
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = count

            override fun getIndicator(context: Context): LinePagerIndicator {
                val lineView = LinePagerIndicator(context)
                lineView.setMode(2)
                lineView.setLineHeight(UIUtil.dip2px(context, 5.0).toFloat())
                lineView.setLineWidth(UIUtil.dip2px(context, 8.0).toFloat())
                lineView.setRoundRadius(UIUtil.dip2px(context, 3.0).toFloat())
                lineView.setStartInterpolator(AccelerateInterpolator())
                lineView.setYOffset(DpUtil.dpToPx(3f).toFloat())
                lineView.setEndInterpolator(DecelerateInterpolator(2.0f))
                lineView.setColors(lineView.getResources().getColor(R.color.color_accent))
                return lineView
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Same line and click handling as the large style, but with the library's
                // ColorTransitionPagerTitleView, at size 14 and in the accent colour instead of
                // black.
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.setText(titleProvider.invoke(index))
                titleView.setTextSize(14f)
                titleView.setNormalColor(titleView.getResources().getColor(R.color.default_gray))
                titleView.setSelectedColor(titleView.getResources().getColor(R.color.color_accent))
                titleView.setOnClickListener(PageClickListener(pager, index))
                return titleView
            }
        })
        indicator.setNavigator(navigator)
        ViewPagerHelper.bind(indicator, pager)
    }
}
