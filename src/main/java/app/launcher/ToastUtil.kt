package app.launcher

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.state.AppContextHolder

object ToastUtil {
    /**
     * Shows the text on the main thread, so it may be called from any thread; long picks the
     * long duration.
     */
    @JvmStatic
    fun showToast(text: String, long: Boolean) {
        val context = AppContextHolder.getAppContext() ?: return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }
}
