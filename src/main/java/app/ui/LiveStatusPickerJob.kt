/*
 * Opens a single-choice wheel of query 5's results from the album view model, preselects the entry
 * matching the date text, and sends the choice to EditProfileCallback with 4.
 */
package app.ui

import android.view.ViewGroup
import app.databinding.ArticleBaseBinding
import com.js.ll.component.df.SinglePicker
import com.js.ll.component.fragment.EditProfileFragment
import app.util.DpUtil

class LiveStatusPickerJob(private val fragment: EditProfileFragment) {
    suspend operator fun invoke() {
        val wheelData = fragment.albumViewModel.querySync(5)
        // An empty result ends the job before any picker is created.
        if (wheelData.isEmpty()) {
            return
        }
        val date = (fragment.binding as ArticleBaseBinding).dateText.text.toString()
        // Gives -1 when the date text matches no entry, and that -1 becomes the default position.
        val selectedIndex = wheelData.indexOfFirst { item -> item.options == date }
        val requireActivity = fragment.requireActivity()
        val picker = SinglePicker(requireActivity)
        val wheelLayout = picker.wheelLayout
        val layoutParams = wheelLayout.layoutParams as ViewGroup.LayoutParams
        // Sets the wheel's width to 150dp before data is applied.
        layoutParams.width = DpUtil.dp2px(150f)
        wheelLayout.layoutParams = layoutParams
        // The wheel only receives the values once the picker has been initialized
        picker.data = wheelData
        if (picker.initialized) {
            picker.wheelLayout.setData(wheelData)
        }
        picker.defaultPosition = selectedIndex
        if (picker.initialized) {
            picker.wheelLayout.setDefaultPosition(selectedIndex)
        }
        picker.onPickedListener = EditProfileCallback(fragment, 4)
        picker.show()
    }
}
