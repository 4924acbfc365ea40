/*
 * Adds a tappable chip to the first flow for each choice option not in the fragment's
 * selectedTags; clicks go to the fragment.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.databinding.BaseFlowBinding
import com.js.ll.component.fragment.EditTagFragment
import com.js.chat.entity.ChoiceItem
import app.util.DpUtil
import ui.LabelView

class OptionChipsLambda(private val fragment: EditTagFragment, private val binding: BaseFlowBinding) : (List<ChoiceItem>) -> Unit {
    override fun invoke(list: List<ChoiceItem>) {
        list.forEach {
            // A tag already shown as selected, such as one from the user's dating demand, is not
            // offered again, provided selectedTags was filled first.
            if (!fragment.selectedTags.contains(it.options)) {
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The 7dp side margins match the selected chips in the second flow.
                layoutParams.marginStart = DpUtil.dpToPx(7f)
                layoutParams.marginEnd = DpUtil.dpToPx(7f)
                val labelView = LabelView(fragment.requireContext())
                labelView.layoutParams = layoutParams
                labelView.setOnClickListener(fragment)
                labelView.setText(it.options)
                labelView.id = View.generateViewId()
                binding.firstFlow.addView(labelView)
            }
        }
    }
}
