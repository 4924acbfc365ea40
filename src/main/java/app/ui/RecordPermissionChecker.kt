/*
 * Leaves the recording screen only when no recording is running. While one is running, it shows a
 * toast instead.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.ll.component.fragment.VoiceRecordFragment

class RecordPermissionChecker(private val fragment: VoiceRecordFragment) : Function0<Unit> {
    override fun invoke() {
        // A null disposable makes the comparison null != false, which is true, so it navigates up
        // just as it does for a disposed one.
        if (fragment.recordDisposable?.isDisposed != false) {
            fragment.findNavController().navigateUp()
        } else {
            ToastUtil.show(R.string.voice_recording, false)
        }
    }
}
