/*
 * Callable with an AgeRange: moves the slider's two thumbs to the range's minimum and maximum ages
 * and writes the same two numbers into the expect_age label, so a stored range and the UI agree.
 */
package app.dialog

import android.text.Html
import app.databinding.RangeDialogBinding
import com.js.chat.entity.AgeRange
import com.js.ll.R

class AgeExpectBinder(val binding: RangeDialogBinding, val fragment: FilterDialog) :
    (AgeRange) -> Unit {

    override fun invoke(range: AgeRange) {
        binding.rangeSlider.setProgress(range.minAge.toLong())
        binding.rangeSlider.setSecondProgress(range.maxAge.toLong())
        binding.valueText.text = Html.fromHtml(
            fragment.getString(
                R.string.expect_age,
                range.minAge,
                range.maxAge
            )
        )

    }

}
