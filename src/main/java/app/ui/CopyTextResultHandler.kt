/*
 * On a RESULT_OK code, copies the given text to the clipboard as plain text; the host activity is
 * finished whatever the result code.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyTextResultHandler(private val fragment: ReportFragment, private val text: String) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if ((p1 as Number).toInt() == Activity.RESULT_OK) {
            val cmb =
                fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text)
            cmb.setPrimaryClip(clip)
        }
        fragment.activity?.finish()
    }
}
