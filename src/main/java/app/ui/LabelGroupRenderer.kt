/*
 * Builds the label picker from a map of group title to labels. Each non-empty group becomes an
 * inflated row with its title, an allowed-count text taken from its first label, and one TextView
 * per label arranged by the row's Flow. A label starts selected when the fragment's selected
 * labels for its second type hold the same name. Clicks go to the fragment, which can reach the
 * LabelItem through the view's tag.
 */
package app.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ScrollTextBinding
import app.util.DpUtil
import app.util.ScreenUtils
import com.js.chat.entity.LabelItem
import com.js.ll.R
import com.js.ll.component.fragment.SettingStyleFragment

class LabelGroupRenderer(
    private val binding: ScrollTextBinding,
    private val fragment: SettingStyleFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val map = p1 as Map<String, List<LabelItem>>?
        binding.secondText.visibility =
            if (map == null || map.isEmpty()) View.GONE else View.VISIBLE
        // A null map returns here, after the second text has been hidden.
        for (mutableEntry in map ?: return) {
            val key = mutableEntry.key
            val list = mutableEntry.value
            if (list.isEmpty()) continue
            val inflate = LayoutInflater.from(fragment.context!!)
                .inflate(R.layout.setting_style_item_layout, null)
            val grp = inflate as ViewGroup
            val flow = grp.findViewById<Flow>(R.id.flow)
            val labelText = grp.findViewById<TextView>(R.id.tv_title)
            val labelNum = grp.findViewById<TextView>(R.id.tv_optional_num)
            // E.g. on a 1080px screen with 30px side padding and dp20 at 60px, each of two labels
            // gets (1080 - 30 - 30 - 60) / 3 = 320px; three or more labels get width 0 and are
            // sized by their constraints.
            val dp20 = DpUtil.dpToPx(20f)
            // With fewer than three labels each one gets a third of the usable width
            val dp2 =
                if (list.size < 3) (ScreenUtils.screenWidth() - grp.paddingLeft - grp.paddingRight - dp20) / 3
                else 0
            labelText.text = key
            // An optionalNum of 99 shows the multi-choice text instead of a number.
            labelNum.text =
                if (list[0].optionalNum == 99) fragment.getString(R.string.optional_multi_num)
                else fragment.getString(R.string.optional_x_num, list[0].optionalNum)
            val dp5 = DpUtil.dpToPx(7.5f)
            for (item in list) {
                val labels = fragment.selectedLabels[item.secondType]
                val contains = labels?.any { label ->
                    label.labelName == item.labelName
                } == true
                val tv = TextView(fragment.context!!)
                tv.text = item.labelName
                tv.setPadding(0, dp5, 0, dp5)
                tv.textSize = 14f
                tv.gravity = Gravity.CENTER
                tv.tag = item
                tv.isSelected = contains
                tv.setTextColor(fragment.resources.getColorStateList(R.color.label_text_color))
                tv.setOnClickListener(fragment)
                tv.setBackgroundResource(R.drawable.label_bg)
                // Each label needs its own id because Flow refers to its views by id.
                tv.id = View.generateViewId()
                // The label is added to the row first and then referenced by the Flow, which
                // arranges it.
                grp.addView(tv, ConstraintLayout.LayoutParams(dp2, ViewGroup.LayoutParams.WRAP_CONTENT))
                flow.addView(tv)
            }
            (fragment.binding as ScrollTextBinding).container.addView(grp)
        }
    }
}
