/*
 * Recording dialog: onCreate makes sure an audio folder exists under the external cache and keeps
 * it in outputDir, and bindView runs LoaderTask(this, 2) on an io thread, handing its result to
 * RecordResultObserver(this) on the main thread.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.js.ll.R
import album.picker.LoaderTask
import app.base.BaseDialogFragment
import app.databinding.IconTextBinding2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import com.rxjava.rxlife.lifeOnMain

class AudioRecordDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var recordFile: File? = null

    @JvmField
    var startTime = 0L

    @JvmField
    var outputDir: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside taps leave the dialog open, so only code can
        // close it.
        isCancelable = false
        layoutId = R.layout.recognition_df
        val audioRecord =
            File(requireContext().externalCacheDir, "audio")
        // mkdirs runs only when the folder is missing, so later openings reuse the same directory.
        if (!audioRecord.exists()) {
            audioRecord.mkdirs()
        }
        outputDir = audioRecord
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.recordDialog)
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as IconTextBinding2
        // Runs the loader as a callable source and delivers its result while the view lives
        val task = LoaderTask(this, 2)
        // fromCallable defers the task until subscription, and subscribeOn moves that work off the
        // main thread.
        val source = Observable.fromCallable(task).subscribeOn(Schedulers.io())
        source.lifeOnMain(viewLifecycleOwner).subscribe(RecordResultObserver(this))
    }

}
