package app.launcher

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.util.DpUtil
import com.js.ll.R
import net.lucode.hackware.magicindicator.MagicIndicator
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
        val navigator = hb.a_2(indicator.getContext())
        navigator.setAdapter(object : ib.a_2() {
            override fun a(): Int = count

            override fun b(context: Context): jb.a_2 {
                val lineView = jb.a_2(context)
                lineView.setMode(2)
                lineView.setLineHeight(ac.b_2.m(context, 5.0).toFloat())
                lineView.setLineWidth(ac.b_2.m(context, 8.0).toFloat())
                lineView.setRoundRadius(ac.b_2.m(context, 3.0).toFloat())
                lineView.setStartInterpolator(AccelerateInterpolator())
                lineView.setYOffset(DpUtil.dpToPx(3f).toFloat())
                lineView.setEndInterpolator(DecelerateInterpolator(2.0f))
                lineView.setColors(lineView.getResources().getColor(R.color.black_default))
                return lineView
            }

            override fun c(index: Int, context: Context): ib.d_2 {
                val titleView = TitleView(context)
                titleView.setText(titleProvider.invoke(index))
                titleView.setTextSize(22f)
                titleView.setNormalColor(titleView.getResources().getColor(R.color.default_gray))
                titleView.setSelectedColor(titleView.getResources().getColor(R.color.black_default))
                titleView.setOnClickListener(PageClickListener(pager, index))
                return titleView
            }
        })
        indicator.setNavigator(navigator)
        pager.addOnPageChangeListener(fb.c(indicator))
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
        val navigator = hb.a_2(indicator.getContext())
        navigator.setAdapter(object : ib.a_2() {
            override fun a(): Int = count

            override fun b(context: Context): jb.a_2 {
                val lineView = jb.a_2(context)
                lineView.setMode(2)
                lineView.setLineHeight(ac.b_2.m(context, 5.0).toFloat())
                lineView.setLineWidth(ac.b_2.m(context, 8.0).toFloat())
                lineView.setRoundRadius(ac.b_2.m(context, 3.0).toFloat())
                lineView.setStartInterpolator(AccelerateInterpolator())
                lineView.setYOffset(DpUtil.dpToPx(3f).toFloat())
                lineView.setEndInterpolator(DecelerateInterpolator(2.0f))
                lineView.setColors(lineView.getResources().getColor(R.color.color_accent))
                return lineView
            }

            override fun c(index: Int, context: Context): ib.d_2 {
                val titleView = lb.a_2(context)
                titleView.setText(titleProvider.invoke(index))
                titleView.setTextSize(14f)
                titleView.setNormalColor(titleView.getResources().getColor(R.color.default_gray))
                titleView.setSelectedColor(titleView.getResources().getColor(R.color.color_accent))
                titleView.setOnClickListener(AccentPageClickListener(pager, index))
                return titleView
            }
        })
        indicator.setNavigator(navigator)
        pager.addOnPageChangeListener(fb.c(indicator))
    }
}
