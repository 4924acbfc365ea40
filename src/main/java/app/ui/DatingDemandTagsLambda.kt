/*
 * Fills a tag editor's second flow with the user's dating-demand tags, one removable chip each,
 * and records them in the fragment's selectedTags.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.databinding.BaseFlowBinding
import com.js.ll.component.fragment.EditTagFragment
import com.js.chat.entity.UserDetail.UserBase
import app.util.DpUtil
import ui.LabelView

class DatingDemandTagsLambda(private val fragment: EditTagFragment, private val binding: BaseFlowBinding) : (UserBase) -> Unit {
    override fun invoke(user: UserBase) {
        // A null datingDemand adds nothing; "a,b" splits into two chips, and an empty string gives
        // one chip with empty text.
        val tags = user.datingDemand?.split(",") ?: emptyList()
        fragment.selectedTags.addAll(tags)
        tags.forEach {
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = DpUtil.dpToPx(7f)
            layoutParams.marginEnd = DpUtil.dpToPx(7f)
            val labelView = LabelView(fragment.requireContext())
            labelView.layoutParams = layoutParams
            labelView.setText(it)
            labelView.binding.imageView.visibility = View.VISIBLE
            // Each chip's delete button gets a LabelClickListener holding this fragment and this
            // chip.
            labelView.setOnDeleteClickListener(LabelClickListener(
                fragment,
                labelView,
                1
            ))
            labelView.id = View.generateViewId()
            binding.secondFlow.addView(labelView)
        }
    }
}
