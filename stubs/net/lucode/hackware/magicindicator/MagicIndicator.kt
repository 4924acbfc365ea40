// Stand-in for MagicIndicator's MagicIndicator view: it holds one navigator and passes the pager's
// page changes to it. A wrap_content indicator takes its titles' height.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var navigator: IPagerNavigator? = null

    fun setNavigator(navigator: IPagerNavigator?) {
        if (this.navigator === navigator) return
        removeAllViews()
        this.navigator = navigator
        if (navigator is View) addView(navigator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Without a fixed height the indicator is as tall as its navigator's titles, within the room it is given. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(measuredWidth, resolveSize(measuredHeight, heightMeasureSpec))
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels) ?: Unit

    fun onPageSelected(position: Int) = navigator?.onPageSelected(position) ?: Unit

    fun onPageScrollStateChanged(state: Int) = navigator?.onPageScrollStateChanged(state) ?: Unit
}
