/*
 * Toasts the save_to message with the directory that holds the saved poster file.
 */
package app.dialog

import com.js.ll.R
import java.io.File
import app.launcher.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class SaveResultCallback(private val dialog: PosterDialog) : Consumer<File> {

    override fun accept(file: File) {
        val rootDirPath = file.parentFile!!.absolutePath
        ToastUtil.showToastText(dialog.getString(R.string.save_to, rootDirPath), true)
    }
}
