package util

import android.content.res.Resources
import android.util.TypedValue

/** Converts dp to pixels with the device's display metrics. */
object DpUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
}

/** This many dp, in pixels. */
val Float.dp: Int
    get() = DpUtil.dpToPx(this)
