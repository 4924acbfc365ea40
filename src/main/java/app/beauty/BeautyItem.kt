/*
 * Pairs an icon and a label resource with a BeautyNode built from the type and starting value.
 */
package app.beauty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class BeautyItem(@param:DrawableRes val iconRes: Int, @param:StringRes val textRes: Int, type: Int, value: Int) {
    val node = BeautyNode(type, value)
}
