/*
 * Hosts the broadcast wall screen. onCreate sets up the toolbar and layout, registers the
 * iv_want_exposure click and asks the shared view model to load. onBindingCreated prepares the
 * second recycler view and hands each broadcastMessages emission, together with the binding and
 * view model, to CallHistoryInitializer. Tapping iv_want_exposure opens BroadcastWallDialog.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.animator.InterpolatorItemAnimator
import app.dialog.BroadcastWallDialog
import app.databinding.BaseDualListBinding
import app.launcher.InsetsHelper
import app.viewmodel.BroadcastWallViewModel
import com.js.ll.R
import ui.fragment.ToolbarFragment

class BroadcastWallFragment : ToolbarFragment<ViewDataBinding>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so the loaded messages
     * outlive this fragment's view.
     */
    private val viewModel by activityViewModels<BroadcastWallViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive = true
        darkToolbar = true
        layoutId = R.layout.broadcast_wall_fragment
        addClickIds(R.id.iv_want_exposure)
        // Loading starts before any view exists. Its results arrive through the observer that
        // onBindingCreated registers later.
        viewModel.loadData()
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as BaseDualListBinding
        when (v.id) {
            R.id.iv_want_exposure -> {
                BroadcastWallDialog().show(childFragmentManager)
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as BaseDualListBinding
        InsetsHelper.applyPaddingInsets(binding.secondRecyclerView)
        // An overshoot tension of 1.5 makes inserted items briefly pass their final spot. The 300
        // ms addDuration sets how long each insert animates.
        binding.secondRecyclerView.itemAnimator = InterpolatorItemAnimator(OvershootInterpolator(1.5F))
        binding.secondRecyclerView.itemAnimator?.addDuration = 300
        // viewLifecycleOwner scopes the observer to the current view, so it stops on view
        // destruction and a new one is registered when the view is recreated.
        viewModel.broadcastMessages.observe(
            viewLifecycleOwner,
            Observer(CallHistoryInitializer(binding, viewModel))
        )
    }
}
