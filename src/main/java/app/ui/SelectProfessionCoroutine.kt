/*
 * Lets the user pick a profession from a wheel picker, pre-selecting the one already shown in the
 * profile form. It must run in a coroutine because querySync suspends; an empty result shows no
 * picker. The picked value is handled by EditProfilePickerListener with code 3.
 */
package app.ui

import androidx.core.view.updateLayoutParams
import app.databinding.ArticleBaseBinding
import com.js.ll.component.df.SinglePicker
import com.js.ll.component.fragment.EditProfileFragment

class SelectProfessionCoroutine(private val fragment: EditProfileFragment) {
    suspend operator fun invoke() {
        val data = fragment.albumViewModel.querySync(1).takeIf { it.isNotEmpty() } ?: return
        // Stays -1 if the current text matches no option.
        var initialIndex = -1
        val currentText = (fragment.binding as ArticleBaseBinding).replyText.text.toString()
        for ((index, profession) in data.withIndex()) {
            if (profession.options == currentText) {
                initialIndex = index
                break
            }
        }
        val picker = SinglePicker(fragment.requireActivity())
        picker.wheelLayout.updateLayoutParams {
            width = app.util.DpUtil.dpToPx(150f)
        }
        picker.data = data
        // Data and default position are stored on the picker and also pushed to the wheel when it
        // is already initialized, so they apply either way.
        if (picker.initialized) {
            picker.wheelLayout.setData(data)
        }
        picker.defaultPosition = initialIndex
        if (picker.initialized) {
            picker.wheelLayout.setDefaultPosition(initialIndex)
        }
        picker.onPickedListener = EditProfilePickerListener(fragment, 3)
        picker.show()
    }
}
