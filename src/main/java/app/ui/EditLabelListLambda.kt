/*
 * Shows a label editor's options, reusing chips already in flowOptions. It sets the fragment's
 * label limit and count text, drops surplus chips, and rebinds the rest, building new chips only
 * where too few exist. Each chip's tag holds the LabelItem it shows, and clicks go to the
 * fragment.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.databinding.FlowSelectBinding
import com.js.ll.R
import com.js.ll.component.fragment.EditLabelFragment
import com.js.chat.entity.LabelItem
import com.js.chat.entity.UserSession
import app.util.DpUtil
import ui.LabelView

class EditLabelListLambda(private val fragment: EditLabelFragment) : (List<LabelItem>) -> Unit {
    override fun invoke(list: List<LabelItem>) {
        // The limit comes from the first item's optionalNum; an empty list or a null value gives
        // 10, and the count text shows selectedLabels.size against it.
        fragment.maxLabels = list.firstOrNull()?.optionalNum ?: 10
        (fragment.binding as FlowSelectBinding).tvCount.text = fragment.getString(
            R.string.num_num, fragment.selectedLabels.size, fragment.maxLabels)
        val childCount = (fragment.binding as FlowSelectBinding).flowOptions.childCount
        // Labels already chosen are left out, so every chip shows a label still on offer.
        val offered = list.filterNot { fragment.selectedLabels.contains(it) }
        // With 8 chips and 5 offered labels, removeViews(5, 3) drops the last three, so no chip
        // keeps an old label.
        if (childCount > offered.size) {
            (fragment.binding as FlowSelectBinding).flowOptions.removeViews(offered.size, childCount - offered.size)
        }
        offered.forEachIndexed { index, labelItem ->
                var labelView = (fragment.binding as FlowSelectBinding).flowOptions.getChildAt(index) as? LabelView
                if (labelView == null) {
                    val layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    DpUtil.dpToPx(5f).let { spacing ->
                        layoutParams.setMargins(spacing, spacing, spacing, spacing)
                    }
                    labelView = LabelView(fragment.requireContext())
                    // Gender 1 with label type 1, or gender 0 with type 2, gets a different
                    // background and text color; other chips keep the LabelView defaults.
                    if (UserSession.gender == 1 && fragment.labelType == 1 ||
                        UserSession.gender == 0 && fragment.labelType == 2) {
                        labelView.setTextBackgroundResource(R.drawable.label_view_bg1)
                        labelView.setTextColor(Color.parseColor("#58A1FF"))
                    }
                    labelView.layoutParams = layoutParams
                    labelView.setOnClickListener(fragment)
                    labelView.id = View.generateViewId()
                    (fragment.binding as FlowSelectBinding).flowOptions.addView(labelView)
                }
                // Text and tag are set on reused chips too, so each chip matches its current
                // label.
                labelView.setText(labelItem.labelName)
                labelView.tag = labelItem
        }
    }
}
