/*
 * Shows a report center as a tabbed pager, with one page per entry in the report_center string
 * array. The indicator above the pager shows those same strings as labels. The root is padded by
 * the status bar height so the header clears it, and the header icon closes the whole activity.
 */
package app.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.databinding.ImageIndicatorPagerBinding
import app.fragment.createTabPagerAdapter
import app.launcher.IndicatorBinder
import app.util.ScreenUtils
import com.js.ll.R
import ui.fragment.BaseBindingFragment

class ReportCenterFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Loaded lazily because resources are only available once the fragment is attached.
     */
    val reportItems: Array<String> by lazy { resources.getStringArray(R.array.report_center) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.report_center_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ImageIndicatorPagerBinding

        val root = binding.root
        val paddingTop = ScreenUtils.statusBarHeight()
        root.setPadding(root.paddingLeft, paddingTop, root.paddingRight, root.paddingBottom)

        binding.icon.setOnClickListener { requireActivity().finish() }

        // Page count and labels both come from reportItems.size, so adding an array entry adds a
        // tab.
        val adapter = createTabPagerAdapter(this, reportItems.size, ReportPageFactory(this), TypedFragmentCreator)
        binding.pager.adapter = adapter
        IndicatorBinder.bindLargeIndicator(binding.indicator, binding.pager, reportItems.size) { reportItems[it] }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
