/*
 * Gathers unrelated helpers in a companion object: a 600 ms click debounce, sRGB and CIE lightness
 * conversions, a collection-to-array copy that follows the java.util toArray(T[]) contract, and
 * fixed attribute id arrays. An instance also acts as a Gson ObjectConstructor that creates empty
 * ArrayLists, and as an RxJava error Consumer that empties and republishes the blacklist cache on
 * error code 106.
 */
package app.util

import android.graphics.Color
import android.view.MotionEvent
import app.core.BlacklistCache
import com.js.ll.R
import androidx.core.graphics.ColorUtils
import com.google.gson.internal.ObjectConstructor
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.abs
import kotlin.math.pow
import http.code

class AppUtils : ObjectConstructor<Any>, Consumer<Throwable> {
    companion object {
        const val webpBaseUrl = "http://oss.http://api.app.example/Client/webp/"

        /**
         * Shared by every caller of isRapidClick, and changed only when a click is accepted.
         */
        var lastClickTime = 0L
        var lastActionTime = 0L

        /**
         * Example: clicks at 1000 and 1400 ms. The second one is rapid and leaves lastClickTime at
         * 1000, so a click at 1700 is accepted. abs also treats a clock that jumps backwards as
         * elapsed time.
         */
        fun isRapidClick(): Boolean {
            val time = System.currentTimeMillis()
            val rapid = abs(time - lastClickTime) < 600L
            if (!rapid)
                lastClickTime = time
            return rapid
        }

        /**
         * Turns linear R, G, B into X, Y, Z; the middle row holds the luminance weights.
         */
        val srgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )
        val rgbToLmsMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )
        /**
         * lStarToArgb multiplies each normalized component by these, which puts white at Y = 100.
         */
        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)
        /**
         * The CIE Y for lightness L* = 50: (66/116)^3 * 100 is about 18.42.
         */
        fun midGrayLuminance(): Float = (16.0 + 50.0).let { ((it / 116.0).pow(3.0)).toFloat() * 100.0f }

        /**
         * Decodes an sRGB channel to linear light on a 0 to 100 scale. For example, 255 gives 100,
         * and 10 takes the linear branch: 10/255/12.92 is about 0.30.
         */
        fun toLinearPercent(i: Int): Float {
            val fc = i.toFloat() / 0xFF
            return (if (fc <= 0.04045f) fc / 12.92f
            else ((fc + 0.055f) / 1.055f).pow(2.4f)) * 100f
        }

        val lmsToRgbMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )
        /**
         * Inputs below 1 give black and above 99 give white. For L* = 50, y^3 is about 0.1842, so
         * X, Y and Z come out near 17.5, 18.4 and 20.1, a neutral mid gray.
         */
        fun lStarToArgb(l: Float): Int {
            if (l < 1.0f)
                return Color.BLACK
            if (l > 99.0f)
                return Color.WHITE
            val y = (l + 16) / 116f
            val y1 = if (l > 8.0f) y * y * y else l / 903.2963f
            val x = y * y * y
            val x1 = if (x > 0.008856452f) x else (y * 116f - 16) / 903.2963f
            val z = if (x > 0.008856452f) x else (y * 116f - 16) / 903.2963f
            return ColorUtils.XYZToColor(
                (x1 * whitePoint[0]).toDouble(),
                (y1 * whitePoint[1]).toDouble(),
                (z * whitePoint[2]).toDouble()
            )
        }

        /**
         * A source with several bits matches only when the event carries every one of those bits.
         */
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return (event.source and source) == source
        }

        val defaultInstance = AppUtils()
        val noOpInstance = AppUtils()

        val closedEmptySymbol = Symbol("CLOSED_EMPTY")
        val conditionFalseSymbol = Symbol("CONDITION_FALSE")
        val removedTaskSymbol = Symbol("REMOVED_TASK")

        /**
         * Has zero length, so any non-empty collection makes collectionToTypedArray allocate a
         * fresh array.
         */
        val emptyArray = arrayOf<Any?>()
        /**
         * An empty collection returns this shared emptyArray itself, not a new one.
         */
        @Suppress("UNCHECKED_CAST")
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            return collectionToTypedArray(
                collection,
                emptyArray
            )
        }

        @Suppress("UNCHECKED_CAST")
        fun collectionToTypedArray(collection: Collection<*>, `a`: Array<Any?>): Array<Any?> {
            val size = collection.size
            val iterator = collection.iterator()
            // When nothing is copied, a[0] is set to null to mark the end for callers that reuse
            // a.
            if (size == 0 || !iterator.hasNext()) {
                if (`a`.isNotEmpty())
                    `a`[0] = null
                return `a`
            }
            @Suppress("UNCHECKED_CAST")
            val result =
                (if (size > `a`.size)
                    java.lang.reflect.Array.newInstance(`a`.javaClass.componentType, size)
                else
                    `a`) as Array<Any?>
            var i = 0
            var r: Array<Any?> = result
            while (true) {
                r[i++] = iterator.next()
                if (i >= r.size) {
                    if (!iterator.hasNext())
                        break
                    val oldSize = i
                    // Grows by about half plus one: a full array of 4 becomes 6. If the sum
                    // overflows, the size jumps to Int.MAX_VALUE - 2, and an array already that
                    // large throws.
                    var newSize = (oldSize * 3 + 1).ushr(1)
                    if (newSize <= oldSize) {
                        newSize = Int.MAX_VALUE - 2
                        if (oldSize >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                    }
                    r = r.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (!(r === `a`)) {
                        r = r.copyOf(i)
                    } else
                        r[i] = null
                    break
                }
            }
            return r
        }

        fun wrap(receiver: Any): ReceiverWrapper = ReceiverWrapper(receiver)

        /**
         * Each array lists platform attributes first, then the app's own. An attribute's position
         * in the array is the index used to read it back from the styled attributes.
         */
        val recyclerViewAttrs = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )
        val navGraphAttrs = intArrayOf(
            R.attr.startDestination
        )
        val navNodeAttrs = intArrayOf(
            android.R.attr.label,
            android.R.attr.id,
            R.attr.route
        )
        val navActionAttrs = intArrayOf(
            android.R.attr.id,
            R.attr.destination,
            R.attr.enterAnim,
            R.attr.exitAnim,
            R.attr.launchSingleTop,
            R.attr.popEnterAnim,
            R.attr.popExitAnim,
            R.attr.popUpTo,
            R.attr.popUpToInclusive,
            R.attr.popUpToSaveState,
            R.attr.restoreState
        )
        val argumentAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.defaultValue,
            R.attr.argType,
            R.attr.nullable
        )
        val deepLinkAttrs = intArrayOf(
            android.R.attr.autoVerify,
            R.attr.action,
            R.attr.mimeType,
            R.attr.uri
        )
    }

    /**
     * Gives Gson a new empty ArrayList on each call, so no instance shares a list.
     */
    override fun construct() = ArrayList<Any>()

    val value: Float
        get() = throw NullPointerException()

    fun setValue(v: Float) {
        throw NullPointerException()
    }

    /**
     * Errors with any other code are ignored. The set is cleared and published while holding the
     * monitor of BlacklistCache.instance, and the same set object is then passed to setValue.
     */
    override fun accept(error: Throwable) {
        // Code 106 clears the cached set and publishes the emptied set
        if (error.code == 106)
            synchronized(BlacklistCache.instance) {
                BlacklistCache.blacklistLiveData.setValue(
                    BlacklistCache.blacklist.also { it.clear() }
                )
            }
    }
}
