/*
 * Shows the visitor tabs: a pager with one page per entry of the visitor string array, and a large
 * indicator bound to the same pager and count. layoutId is set in onCreate, and onBindingCreated
 * casts its binding to MagicIndicatorBinding, so that layout must produce that binding type.
 */
package app.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.album.list.SelectClickListener
import app.databinding.MagicIndicatorBinding
import app.fragment.createTabPagerAdapter
import app.launcher.IndicatorBinder
import app.launcher.InsetsHelper
import com.js.ll.R
import ui.fragment.BaseBindingFragment

class VisitorFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Lazy, so the string array is read only on first use, once the fragment has resources.
     */
    val visitorNames: Array<String> by lazy {
        resources.getStringArray(R.array.visitor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.visit_fragment
    }

    override fun onBindingCreated(b: ViewDataBinding, savedInstanceState: Bundle?) {
        b as MagicIndicatorBinding
        InsetsHelper.applyBottomMargin(b.rootLayout)
        b.iconView.setOnClickListener(SelectClickListener(this, 4))
        val vpAdapter = createTabPagerAdapter(
            this, visitorNames.size, ArrayItemSelector(this), ReportFragmentFactory
        )
        b.pager.adapter = vpAdapter

        // Inside apply, this is the indicator, so the fragment has to be passed as
        // this@VisitorFragment.
        b.indicator.apply {
            IndicatorBinder.bindLargeIndicator(
                this, b.pager, visitorNames.size, ArrayItemSelector(this@VisitorFragment)
            )
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
