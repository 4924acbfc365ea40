/*
 * Shows a tabbed contact screen: the pager gets one page per entry of the contact string array,
 * and an indicator bound to the same pager shows those titles. onCreate sets layoutId, and
 * onBindingCreated then fills the binding. titleList is read lazily from resources, so it is first
 * read once the fragment is attached.
 */
package app.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.album.list.SwitchClickListener
import app.databinding.TabBinding
import app.fragment.createTabPagerAdapter
import app.launcher.InsetsHelper
import app.launcher.IndicatorBinder
import com.js.ll.R
import ui.fragment.BaseBindingFragment

class ContactFragment : BaseBindingFragment<ViewDataBinding>() {
    val titleList: Array<out String> by lazy {
        resources.getStringArray(R.array.contact)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.contact_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws if the binding is not a TabBinding.
        binding as TabBinding
        InsetsHelper.applyBottomMargin(binding.rootLayout)
        binding.imageView.setOnClickListener(
            SwitchClickListener(this, 6)
        )
        // Pager and indicator both take titleList.size, so pages and tabs match in number.
        val adapter = createTabPagerAdapter(
            fragment = this,
            tabCount = titleList.size,
            getTitle = TitleLookupLambda(this),
            createFragment = DynamicFragmentFactory()
        )
        binding.pager.adapter = adapter
        IndicatorBinder.bindLargeIndicator(
            indicator = binding.indicator,
            pager = binding.pager,
            count = titleList.size,
            titleProvider = TitleLookupLambda(this)
        )
    }
}
