package util

import app.util.DateUtil
import com.js.ll.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The time in milliseconds as [pattern] writes it. */
fun Long.formatDate(pattern: String): String = DateUtil.format(this, pattern)

/**
 * A server time ("yyyy-MM-dd HH:mm:ss") as the lists show it: just now, minutes, hours or days
 * ago within a week, else the date. A text that does not parse is shown as it is.
 */
fun String?.formatDate(): String {
    if (this == null) return ""
    val time = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)?.time ?: return this
    } catch (e: ParseException) {
        return this
    }
    val dTime = System.currentTimeMillis() - time
    return when {
        dTime < 0 -> time.formatDate(getResString(R.string.yyyy_mm_dd))
        dTime < 60 * 1000 -> getResString(R.string.just_now)
        dTime < 60 * 60 * 1000 -> formatResString(R.string.minute_ago, dTime / 1000 / 60)
        dTime < 24 * 60 * 60 * 1000 -> formatResString(R.string.hour_ago, dTime / 60 / 60 / 1000)
        dTime < 7 * 24 * 60 * 60 * 1000 -> formatResString(R.string.day_ago, dTime / 24 / 60 / 60 / 1000)
        else -> time.formatDate(getResString(R.string.yyyy_mm_dd))
    }
}
