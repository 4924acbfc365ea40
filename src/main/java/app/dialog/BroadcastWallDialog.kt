/*
 * Bottom sheet that fills its text view with the rule text held by the activity-scoped
 * BroadcastWallViewModel and pads its root for window insets.
 */
package app.dialog

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.base.BaseBottomDialog
import app.databinding.TextBinding
import app.viewmodel.BroadcastWallViewModel
import com.js.ll.R

class BroadcastWallDialog : BaseBottomDialog() {

    private val viewModel by activityViewModels<BroadcastWallViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.broadcast_wall_explain_df
    }

    override fun bindView(vdb: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = vdb as TextBinding
        viewModel.broadcastMessages.observe(viewLifecycleOwner, Observer(RuleTextBinder(binding)))

        val navigatorBar = binding.root
        // The layout's own bottom padding is read before the insets listener is attached and
        // handed to it as the base value.
        val realHeight = navigatorBar.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(navigatorBar, PaddingInsetsListener(realHeight, 2))
    }
}
