package app.state

import android.content.Context

/**
 * The application context, read from the process's ActivityThread, so it is there as soon as the
 * Application is.
 */
object AppContextHolder {
    @JvmStatic
    fun getAppContext(): Context? =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
}
