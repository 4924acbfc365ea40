package app.ext

import android.util.Log

/** Logs a failure that the caller handles by carrying on. */
fun logError(t: Throwable) {
    Log.e("LL", t.message, t)
}
