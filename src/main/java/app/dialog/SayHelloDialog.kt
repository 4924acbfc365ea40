/*
 * A bottom sheet for picking a greeting from the activity-scoped FateAndTechniqueViewModel.
 * Tapping a row stores it in viewModel.technique and closes the sheet. The plus button adds typed
 * text through addTechnique, and refresh calls loadTechniqueConfig. Two observers push the view
 * model's lists into the binding.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.adapter.ItemClickListener
import app.base.BaseBottomDialog
import app.launcher.ToastUtil
import app.observer.ObserverAdapter
import app.observer.ObserverAdapter2
import app.viewmodel.FateAndTechniqueViewModel
import com.js.ll.R
import app.databinding.ExpectSearchBinding
import com.js.chat.entity.ContentItem

class SayHelloDialog : BaseBottomDialog(), ItemClickListener<ContentItem> {

    /**
     * activityViewModels shares one instance with the host activity, so the choice made in
     * onItemClick reaches other observers of technique.
     */
    val viewModel: FateAndTechniqueViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.say_hello_df
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ExpectSearchBinding
        binding.setClickListener(this)
        val view = binding.root
        // Read before the insets listener is attached, so the listener receives the layout's own
        // bottom padding.
        val paddingBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsListener(paddingBottom, 0, binding))
        viewModel.techniques.observe(viewLifecycleOwner, ObserverAdapter(8, PopupListUpdater(binding, this)))
        viewModel.configTechniques.observe(viewLifecycleOwner, ObserverAdapter2(5, ListObserver(binding, this)))
    }

    override fun onItemClick(group: ViewGroup, view: View, item: ContentItem, position: Int) {
        viewModel.technique.value = item
        dismiss()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_plus) {
            val input: String = (mBinding as ExpectSearchBinding).input.text.toString()
            // isBlank also rejects whitespace-only input such as "   ". A toast is shown and
            // nothing is added.
            if (input.isBlank()) {
                ToastUtil.show(R.string.please_input_text, false)
                return
            }
            viewModel.addTechnique(input)
        } else if (v.id == R.id.tv_refresh) {
            viewModel.loadTechniqueConfig()
        }
    }
}
