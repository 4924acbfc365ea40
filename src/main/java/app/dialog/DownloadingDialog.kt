/*
 * Shows a plain AlertDialog announcing a download that the user cannot dismiss: cancelling is
 * switched off on the fragment, on the builder and for outside touches, so only code can close it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment
import com.js.ll.R

class DownloadingDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.downloading)
        builder.setMessage(R.string.download_tip)
        builder.setCancelable(false)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)

        return alertDialog
    }
}
