/*
 * Shows a tabbed pager with one page per entry of the bind_record string array and opens it on the
 * tab given by the "index" argument.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import ui.fragment.ToolbarFragment
import app.ui.BindRecordTitleMapper
import app.ui.TitleProvider
import app.ui.TypedFragmentFactory
import com.js.ll.R
import app.databinding.TabPagerBinding2
import app.launcher.IndicatorBinder
import app.util.intArgument
import app.fragment.createTabPagerAdapter

class BindRecordFragment : ToolbarFragment<TabPagerBinding2>() {

    /**
     * Lazy because resources need the fragment to be attached; its size sets both the adapter's
     * page count and the indicator's tab count.
     */
    val titles: Array<String> by lazy { resources.getStringArray(R.array.bind_record) }
    /**
     * Falls back to 0, the first tab, when no "index" argument was passed.
     */
    val index: Int by intArgument(0, this, "index")

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleRes(R.string.bind_record)
        layoutId = R.layout.bind_record_fragment
    }

    override fun onBindingCreated(binding: TabPagerBinding2, bundle: Bundle?) {
        binding.run {
            val pagerAdapter = createTabPagerAdapter(this@BindRecordFragment, titles.size, BindRecordTitleMapper(this@BindRecordFragment), TypedFragmentFactory)
            viewPager.adapter = pagerAdapter
            IndicatorBinder.bindLargeIndicator(indicator, viewPager, titles.size, TitleProvider(this@BindRecordFragment))
            // false jumps to the page without a scroll animation.
            viewPager.setCurrentItem(index, false)
        }
    }
}
