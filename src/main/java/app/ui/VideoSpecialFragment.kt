/*
 * Runs a two-tab pager screen with one join/leave button. For the current tab, a click reads the
 * join state from a flag in the view model: refreshing for tab 1, loading for any other tab. It
 * then posts either Out or Join with the tab index as "type". Observers on those flags and on the
 * shared readCount update the pager and icon. updateJoinIcon turns the tab index and join state
 * into an image level.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.fragment.BaseBindingFragment
import app.databinding.IndicatorPagerBinding
import app.fragment.NoOpIntCallback
import app.fragment.applyStatusBarMargin
import app.fragment.createTabPagerAdapter
import app.launcher.IndicatorBinder
import app.observer.ObserverAdapter
import app.observer.ObserverAdapter2
import app.viewmodel.BooleanStateVM
import app.viewmodel.ErrorLogConsumer
import app.viewmodel.ErrorLogConsumer2
import app.viewmodel.LoadingStopConsumer
import app.viewmodel.StatusConsumer
import app.viewmodel.StatusVm
import com.js.ll.R
import com.js.chat.entity.UserSession
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class VideoSpecialFragment : BaseBindingFragment<IndicatorPagerBinding>() {

    /**
     * Scoped to this fragment. Its loading and refreshing flags hold the join state that the click
     * handler reads and that the observers react to.
     */
    val specialViewModel: BooleanStateVM by viewModels()

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val sharedViewModel: StatusVm by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view is inflated. R.id.iv_join is the only click id registered, and it is
        // the only id that onViewClick handles.
        this.layoutId = R.layout.discount_fragment
        this.addClickIds(R.id.iv_join)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewClick(binding: IndicatorPagerBinding, view: View) {
        val a = binding
        if (view.id == R.id.iv_join) {
            val pageIndex = a.viewPager.currentItem
            // The tab decides which flag to read. Tab 1 reads refreshing, and any other tab, such
            // as 0, reads loading.
            val isJoined = if (pageIndex == 1) {
                specialViewModel.refreshing.value
            } else {
                specialViewModel.loading.value
            }
            // A null flag counts as not joined, so the first click sends Join.
            if (isJoined == true) {
                val loadingVM = specialViewModel
                val request = RxHttp.postJson("/api/v1/VideoSpecial/Out")
                request.add("type", pageIndex)
                // Parses the response body as a String. lifeOnMain ties the call to the view model
                // and delivers results on the main thread.
                val type = ObservableCall(request, ResponseParser.wrap<String>(typeOf<String>().javaType)).lifeOnMain(loadingVM)
                type.subscribe(
                    LoadingStopConsumer(loadingVM, pageIndex),
                    ErrorLogConsumer,
                )
            } else {
                val refreshingVM = specialViewModel
                val request = RxHttp.postJson("/api/v1/VideoSpecial/Join")
                request.add("type", pageIndex)
                // On success, StatusConsumer receives the same view model and tab index as the Out
                // branch's consumer.
                val type = ObservableCall(request, ResponseParser.wrap<String>(typeOf<String>().javaType)).lifeOnMain(refreshingVM)
                type.subscribe(
                    StatusConsumer(refreshingVM, pageIndex),
                    ErrorLogConsumer2,
                )
            }
        }
    }

    override fun onBindingCreated(binding: IndicatorPagerBinding, savedInstanceState: Bundle?) {
        val a = binding
        val magicIndicator = a.magicIndicator
        magicIndicator.applyStatusBarMargin()
        // Two pages, built by PageFactory. The indicator below is bound with the same count of 2.
        val adapter = createTabPagerAdapter(this, 2, NoOpIntCallback, PageFactory)
        val viewPager = a.viewPager
        viewPager.adapter = adapter
        IndicatorBinder.bindLargeIndicator(
            magicIndicator,
            viewPager,
            2,
            DiscountTitleProvider(this),
        )
        // Tab switches go through TabPageChangeListener, which receives both this fragment and the
        // binding.
        viewPager.addOnPageChangeListener(
            TabPageChangeListener(this, a)
        )
        // Each flag is observed only while the view lifecycle is active, so changes after a Join
        // or Out call update the page.
        specialViewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(14, SwitchPageHandler(this, a)))
        specialViewModel.refreshing.observe(viewLifecycleOwner, ObserverAdapter2(15, ToggleSwitchLambda(this, a)))
        sharedViewModel.readCount.observe(viewLifecycleOwner, ObserverAdapter(15, PagerPageLambda(a)))
    }

    companion object {
        fun updateJoinIcon(
            fragment: VideoSpecialFragment,
            binding: IndicatorPagerBinding,
            hasJoined: Boolean
        ) {
            // Only runs when UserSession.isGirl() is true. Otherwise the image and title stay as
            // they are.
            if (UserSession.isGirl()) {
                binding.imageView.visibility = View.VISIBLE
                // Two image levels per tab: even for not joined, odd for joined
                val tabIndex = binding.viewPager.currentItem
                // For example, tab 1 when joined gives level 3, and tab 0 when not joined gives
                // level 0.
                var level = tabIndex * 2
                if (hasJoined) {
                    level += 1
                }
                binding.imageView.setImageLevel(level)
                // 8 is View.GONE and 0 is View.VISIBLE, so the title shows only after joining.
                val titleVisibility = if (!hasJoined) 8 else 0
                binding.titleView.visibility = titleVisibility
            }
        }
    }
}
