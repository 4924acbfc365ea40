/*
 * Puts the moment's id into the intent as the "dynamicId" extra.
 */
package app.ui

import android.content.Intent
import com.js.chat.entity.Moment

class DynamicIntentExtras(private val item: Moment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("dynamicId", item.id)
    }
}
