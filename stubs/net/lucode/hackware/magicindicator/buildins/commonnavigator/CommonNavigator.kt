// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's titles (spread evenly in
// adjust mode, else scrolling sideways) with the adapter's indicator over them. It follows the
// pager: titles are told which page is selected, left or entered, the indicator where the titles
// are and how far the pager has scrolled, and tapping nothing here changes pages by itself.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    private var adapter: CommonNavigatorAdapter? = null
    private var adjustMode = false
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selected = 0
    private var lastOffset = 0f
    private val observer = object : DataSetObserver() {
        override fun onChanged() = rebuild()
    }

    fun setAdapter(adapter: CommonNavigatorAdapter?) {
        if (this.adapter === adapter) return
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        rebuild()
    }

    fun setAdjustMode(adjustMode: Boolean) {
        this.adjustMode = adjustMode
        rebuild()
    }

    private fun rebuild() {
        removeAllViews()
        titles.removeAllViews()
        indicator = null
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            val params = if (adjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titles.addView(title as View, params)
            if (i == selected) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        val content = FrameLayout(context)
        content.addView(titles, LayoutParams(if (adjustMode) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        val scroller = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            isFillViewport = adjustMode
        }
        scroller.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scroller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val positions = (0 until titles.childCount).map { i ->
            val v = titles.getChildAt(i)
            val text = (v as? TextView)?.let { it.paint.measureText(it.text.toString()).toInt() } ?: v.width
            val contentLeft = v.left + (v.width - text) / 2
            PositionData(v.left, v.top, v.right, v.bottom, contentLeft, contentLeft + text)
        }
        indicator?.onPositionDataProvide(positions)
        indicator?.onPageScrolled(selected, lastOffset, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        lastOffset = positionOffset
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titles.childCount
        // leftToRight is always true in this stub; the real navigator works out the scroll
        // direction and passes it.
        if (positionOffset > 0f && position + 1 < count) {
            (titles.getChildAt(position) as IPagerTitleView).onLeave(position, count, positionOffset, true)
            (titles.getChildAt(position + 1) as IPagerTitleView).onEnter(position + 1, count, positionOffset, true)
        }
    }

    override fun onPageSelected(position: Int) {
        selected = position
        indicator?.onPageSelected(position)
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        val v = titles.getChildAt(position) ?: return
        (getChildAt(0) as? HorizontalScrollView)?.smoothScrollTo(v.left - (width - v.width) / 2, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
