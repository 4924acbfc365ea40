package util

import androidx.annotation.StringRes
import app.util.AppContextHolder

/** A string resource of the app, for code that has no Context at hand. */
fun getResString(@StringRes id: Int): String = AppContextHolder.get().getString(id)

/** A string resource of the app filled with [args]. */
fun formatResString(@StringRes id: Int, vararg args: Any?): String = AppContextHolder.get().getString(id, *args)
