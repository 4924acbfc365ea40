package app.core

import android.util.Log

/**
 * Logs an uncaught exception, then hands it to the handler that was in place before (which ends
 * the process).
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashHandler", "uncaught exception in " + thread.name, throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        /** The one handler; AppHolder installs it. */
        @JvmField
        val INSTANCE = CrashHandler()
    }
}
