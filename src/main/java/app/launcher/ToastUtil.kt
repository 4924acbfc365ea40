/*
 * Every call here ends in show(text, long): a resource id is first read as text from the
 * application context, then the toast is made and shown on the main thread, at once when the
 * caller is already on it, else posted through a Handler on the main looper.
 */
package app.launcher

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util.AppContextHolder

/**
 * Shows a toast from any thread; long picks Toast.LENGTH_LONG.
 */
object ToastUtil {

    @JvmStatic
    fun show(text: CharSequence?, long: Boolean) {
        // Null or empty text shows no toast.
        if (text.isNullOrEmpty()) return
        val duration = if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val show = Runnable { Toast.makeText(AppContextHolder.getApplication(), text, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }

    /**
     * getText throws for an unknown id, before any thread check.
     */
    @JvmStatic
    fun show(resId: Int, long: Boolean) = show(AppContextHolder.getApplication().getText(resId), long)

    // The other names callers use for the same two calls.
    operator fun invoke(resId: Int, long: Boolean) = show(resId, long)

    @JvmStatic
    fun showText(text: CharSequence?, long: Boolean) = show(text, long)

    @JvmStatic
    fun showToastText(text: CharSequence?, long: Boolean) = show(text, long)

    @JvmStatic
    fun showToast(text: CharSequence?, long: Boolean) = show(text, long)

    @JvmStatic
    @JvmOverloads
    fun showToast(resId: Int, long: Boolean = false) = show(resId, long)

    @JvmStatic
    fun showRes(resId: Int, long: Boolean) = show(resId, long)
}
