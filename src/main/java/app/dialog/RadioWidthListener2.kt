/*
 * Makes the checked radio button 12 dp wide and every other child 4 dp; with three buttons and the
 * second checked, the widths become 4, 12 and 4 dp.
 */
package app.dialog

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

class RadioWidthListener2 : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val count = group.childCount
        for (index in 0 until count) {
            // Every child must be a RadioButton or this cast throws.
            val view = group.getChildAt(index) as RadioButton
            val params: ViewGroup.LayoutParams = view.layoutParams
            params.width = app.util.DpUtil.dpToPx(if (checkedId == view.id) 12f else 4f)
            view.layoutParams = params
        }
    }
}
