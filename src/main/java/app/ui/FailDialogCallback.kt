/*
 * Handles the failed-detection dialog: the positive button restarts liveness detection on the same
 * fragment, and any other button navigates back up.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import android.content.DialogInterface
import com.js.ll.component.fragment.AliveDetectorFragment

class FailDialogCallback(
    private val fragment: AliveDetectorFragment,
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        if (p1 == DialogInterface.BUTTON_POSITIVE) {
            AliveDetectorFragment.resetDetection(fragment)
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
