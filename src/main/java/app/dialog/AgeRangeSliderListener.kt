/*
 * Keeps the age label in step while dragging: each progress change reformats expect_age with the
 * slider's current start and end values, matching what AgeExpectBinder writes, while touch start
 * and stop do nothing.
 */
package app.dialog

import android.text.Html
import com.js.ll.R
import com.js.ll.component.view.RangeSlider
import app.databinding.RangeDialogBinding

class AgeRangeSliderListener(val binding: RangeDialogBinding, val fragment: FilterDialog) :
    RangeSlider.OnSliderChangeListener {
    override fun onStartTrackingTouch(rangeSlider: RangeSlider) {

    }

    override fun onProgressChanged(rangeSlider: RangeSlider, start: Long, end: Long) {
        binding.valueText.text = Html.fromHtml(fragment.getString(R.string.expect_age, start, end))

    }

    override fun onStopTrackingTouch(rangeSlider: RangeSlider) {

    }

}
