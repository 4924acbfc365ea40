package app.dialog

import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import app.databinding.RadioPagerBaseBinding

/** Checks the dot of the poster page that is shown. */
class PosterPageCallback(private val binding: RadioPagerBaseBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        (binding.radioGroup.getChildAt(position) as? RadioButton)?.isChecked = true
    }
}
