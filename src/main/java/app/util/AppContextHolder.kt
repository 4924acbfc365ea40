package app.util

import android.annotation.SuppressLint
import android.app.Application

/**
 * The application, for code that has no Context at hand. It is taken from the running process
 * (ActivityThread.currentApplication), so nothing has to register it first.
 */
object AppContextHolder {

    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun get(): Application = getApplication()

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun getAppContext(): Application = getApplication()

    @JvmStatic
    fun getContext(): Application = getApplication()
}
