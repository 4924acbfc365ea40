package app.ui

import android.content.Intent
import android.net.Uri

class OverlayPermissionResultAction(private val fragment: CallFragment) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        // Confirmed: open the system screen for the overlay permission
        if (resultCode == -1) {
            // The package uri is fixed to com.js.ll; request code 0 is what onActivityResult
            // receives.
            val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:com.js.ll"))
            fragment.startActivityForResult(intent, 0)
        }
    }
}
