/*
 * Help-desk callback that only logs, at error level under the tag HelpDesk, the error code and
 * message, the success, or the progress and status.
 */
package app.core

import android.util.Log
import com.hyphenate.helpdesk.callback.Callback

/**
 * 打印回调结果的日志回调
 */
class LoggingCallback : Callback {

    override fun onError(error: Int, errorMsg: String?) {
        Log.e("HelpDesk", "onError code=$error error=$errorMsg")
    }

    override fun onSuccess() {
        Log.e("HelpDesk", "onSuccess")
    }

    override fun onProgress(progress: Int, status: String?) {
        Log.e("HelpDesk", "onProgress progress=$progress status=$status")
    }
}
