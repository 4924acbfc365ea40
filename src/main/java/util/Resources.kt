package util

import androidx.annotation.StringRes
import app.util.AppContextHolder
import app.util.DateUtil

/** A string of the app's resources, for code that holds no context. */
fun getResString(@StringRes id: Int): String = AppContextHolder.getApplication().getString(id)

/** A formatted string of the app's resources, for code that holds no context. */
fun formatResString(@StringRes id: Int, vararg args: Any?): String =
    AppContextHolder.getApplication().getString(id, *args)

/** These milliseconds as a date in the given pattern. */
fun Long.formatDate(pattern: String): String = DateUtil.format(this, pattern)
