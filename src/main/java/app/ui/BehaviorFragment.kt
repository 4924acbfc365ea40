/*
 * Sets up a toolbar screen about behavior: a scrolling text list, a score with a progress bar and
 * a list of score items, plus two links to web pages. Settings made in onCreate are in place
 * before the view is built, and onBindingCreated then offsets the text below the bars and hooks
 * both view-model streams to the binders defined in this package.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.core.AppConfig
import app.databinding.ScoreProgressBinding
import app.fragment.openWebPage
import app.viewmodel.BehaviorVm
import com.js.ll.R
import ui.fragment.ToolbarFragment

class BehaviorFragment : ToolbarFragment<ViewDataBinding>() {
    private val vm: BehaviorVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.behavior)
        immersive = true
        darkToolbar = true
        layoutId = R.layout.behavior_fragment
        addClickIds(R.id.tv_blocked_list, R.id.tv_view_behavior)
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        // Each link's address is read from AppConfig.configMap under its own key; a missing key
        // gives null, which is passed on as is.
        when (view.id) {
            R.id.tv_blocked_list -> openWebPage(this, AppConfig.configMap["permanentList"] as String?)
            R.id.tv_view_behavior -> openWebPage(this, AppConfig.configMap["propriety"] as String?)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ScoreProgressBinding
        binding.scrollTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // 50dp plus the status bar height keeps the text below the toolbar, which sits under
            // the status bar in immersive mode.
            topMargin = app.util.DpUtil.dpToPx(50f) + app.util.ScreenUtils.statusBarHeight()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binders never touch a dead binding.
        vm.listLiveData.observe(viewLifecycleOwner, Observer(ScrollTextLambda(binding)))
        vm.liveBehaviorInfo.observe(viewLifecycleOwner, Observer(BehaviorScoreBinder(binding)))
    }
}
