/*
 * Puts the moment's id into an Intent under the "dynamicId" extra key. A non-Intent argument
 * throws ClassCastException.
 */
package app.ui

import android.content.Intent
import com.js.chat.entity.Moment

class DynamicIdIntentInitializer(private val entity: Moment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val intent = p1 as Intent
        intent.putExtra("dynamicId", entity.id)
    }
}
