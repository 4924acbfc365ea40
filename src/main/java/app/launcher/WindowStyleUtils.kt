package app.launcher

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Window looks shared by the screens: content drawn behind transparent system bars, and dark or
 * light bar icons.
 */
object WindowStyleUtils {

    /** Draws the content behind transparent status and navigation bars with dark icons. */
    @JvmStatic
    fun applyFullScreenStyle(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        applyStyle(window, true)
    }

    /** Dark navigation-bar icons for a light screen bottom, light ones for a dark one. */
    @JvmStatic
    @JvmOverloads
    fun applyStyle(window: Window, lightNavigationBar: Boolean = true) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = lightNavigationBar
    }

    // The same call under the names other callers use.
    @JvmStatic
    fun applyWindowStyle(window: Window, lightNavigationBar: Boolean) = applyStyle(window, lightNavigationBar)

    @JvmStatic
    fun styleWindow(window: Window) = applyStyle(window, true)
}
