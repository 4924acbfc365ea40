/*
 * Builds the square screen: a two-page pager from RecordFragmentFactory, an accent indicator on it
 * with titles from TabTitleMapper, a publish button, and a banner area fed by BannerListVM.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.BannerHeaderBinding
import app.dialog.AddDynamicDf
import app.fragment.NoOpIntCallback
import app.fragment.applyStatusBarMargin
import app.fragment.createTabPagerAdapter
import app.launcher.IndicatorBinder
import app.viewmodel.BannerListVM
import com.js.ll.R
import ui.fragment.BaseBindingFragment

/** Square tab: hosts the publish action and a two-page pager with an indicator. */
class SquareFragment : BaseBindingFragment<ViewDataBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }
    private val viewModel: BannerListVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.square_fragment
        // onViewClick checks this same id, so adding more buttons means adding their ids here and
        // handling them there.
        addClickIds(R.id.iv_publish)
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        if (view.id == R.id.iv_publish) {
            // Shown with the child fragment manager, so the dialog belongs to this fragment.
            AddDynamicDf().showDialog(childFragmentManager, false)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as BannerHeaderBinding
        binding.titleText.applyStatusBarMargin()

        // tabCount 2 here must equal the indicator's count below, or pager and indicator disagree.
        val adapter = createTabPagerAdapter(
            fragment = this,
            tabCount = 2,
            getTitle = NoOpIntCallback,
            createFragment = RecordFragmentFactory
        )
        binding.viewPager.adapter = adapter
        IndicatorBinder.bindAccentIndicator(
            indicator = binding.pageIndicator,
            pager = binding.viewPager,
            count = 2,
            titleProvider = TabTitleMapper(this)
        )

        val banners = BannerBinder(binding, this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // banner binder never gets a stale binding.
        viewModel.listLiveData.observe(viewLifecycleOwner) { banners(it) }
    }
}
