package app.util

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, by the screen's density.
 */
object DpUtil {

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    // The same conversion under the names other callers use.
    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dip2px(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp.toFloat())

    /** The side of the accost icon that flies off a card, in pixels. */
    @JvmStatic
    fun iconSize(): Int = dpToPx(40f)
}

/** These density-independent pixels in pixels. */
val Float.dp: Int
    get() = DpUtil.dpToPx(this)
