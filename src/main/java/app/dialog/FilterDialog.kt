/*
 * Lets the user pick an age range on a two-thumb slider and shares it through the activity's
 * RecommendTabVM. Complete posts the slider's two values as an AgeRange and closes the dialog.
 * Reset moves the thumbs back to 18 and 30. The root's bottom padding grows by the navigation bar
 * height.
 */
package app.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.base.BaseBindingDialog
import app.databinding.RangeDialogBinding
import app.viewmodel.RecommendTabVM
import com.js.ll.R
import com.js.chat.entity.AgeRange

class FilterDialog : BaseBindingDialog() {
  companion object {
    const val defaultCode = 0
  }

  /**
   * Scoped to the activity, so the posted range reaches every observer of the same view model
   * there.
   */
  private val viewModel: RecommendTabVM by activityViewModels()

  override fun onClick(view: View) {
    when (view.id) {
      R.id.bt_complete -> {
        // toInt drops any fractional part, so 24.7 becomes 24.
        val startAge = (requireBinding() as RangeDialogBinding).rangeSlider.progress.toInt()
        val endAge = (requireBinding() as RangeDialogBinding).rangeSlider.secondProgress.toInt()
        viewModel.ageRange.postValue(AgeRange(startAge, endAge))
        dismiss()
      }
      R.id.bt_reset -> {
          (requireBinding() as RangeDialogBinding).rangeSlider.run {
              // Reset to 18..30, limited by the slider's maximum
              val end = if (30L <= max) 30L else max
              // With max 25 the thumbs land on 18 and 25; with max 15 both land on 15.
              progress = (if (18L > max) max else 18L).toFloat()
              secondProgress = end.toFloat()
              postInvalidate()
          }
          (requireBinding() as RangeDialogBinding).valueText.text =
              Html.fromHtml(getString(R.string.expect_age, 18, 30))
      }
    }
  }

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    layoutId = R.layout.filter_df
  }

  override fun bindView(binding: ViewDataBinding, savedState: Bundle?) {
    binding as RangeDialogBinding
    binding.setClickHandler(this)
    viewModel.ageRange.observe(
        viewLifecycleOwner, Observer(AgeExpectBinder(binding, this))
    )
    binding.rangeSlider.setOnSliderChangeListener(AgeRangeSliderListener(binding, this))
    binding.root.run {
        // The original padding is captured once, so repeated inset callbacks add the bar height to
        // it instead of stacking.
        val bottom = paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(this) {
            view, insets ->
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(0, 0, 0, bottom + navBottom);insets
        }
    }
  }
}
