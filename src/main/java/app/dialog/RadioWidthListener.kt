/*
 * Resizes the indicator dots of a RadioGroup on each check change: in any mode the checked button
 * becomes 12 dp wide and all others 4 dp.
 */
package app.dialog

import android.widget.RadioButton
import android.widget.RadioGroup
import app.util.DpUtil

class RadioWidthListener( private val mode:Int): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {

        when (mode) {
            0 -> {
                for (index in 0 until group.childCount) {
                    // Every child must be a RadioButton, or the cast throws.
                    val radio = group.getChildAt(index) as RadioButton
                    val layoutParams = radio.layoutParams
                    layoutParams.width = DpUtil.dpToPx(
                        if (checkId == radio.id) 12f else 4f
                    )
                    // Assigning the params back requests a new layout; changing the width field
                    // alone would not.
                    radio.layoutParams = layoutParams
                }
            }
            else -> {
                for (index in 0 until group.childCount) {
                    val radio = group.getChildAt(index) as RadioButton
                    val layoutParams = radio.layoutParams
                    layoutParams.width = DpUtil.dpToPx(
                        if (checkId == radio.id) 12f else 4f
                    )
                    radio.layoutParams = layoutParams
                }
            }
        }
    }
}
