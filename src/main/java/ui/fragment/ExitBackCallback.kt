/*
 * Back-press callback, enabled on creation, that runs the given lambda on each back press.
 */
package ui.fragment

import androidx.activity.OnBackPressedCallback

class ExitBackCallback(private val onBack: () -> Unit) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        onBack()
    }

}
