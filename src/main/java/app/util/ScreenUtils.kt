/*
 * Reads the screen's width, height and status-bar height in pixels from the system resources
 * rather than from an activity, so no context is needed.
 */
package app.util

import android.annotation.SuppressLint
import android.content.res.Resources

/**
 * Sizes of the screen in pixels.
 */
object ScreenUtils {

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun statusBarHeight(): Int {
        val resources = Resources.getSystem()
        // getIdentifier gives 0 when the platform defines no such dimen; the height is then
        // reported as 0 instead of being looked up.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    // The same values under the names other callers use.
    @JvmStatic
    fun getScreenWidth(): Int = screenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = screenHeight()

    @JvmStatic
    fun getScreenSize(): Int = screenHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int = statusBarHeight()
}
