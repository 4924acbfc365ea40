/*
 * Awaits a content list and keeps only the items whose gender equals the current UserSession
 * gender; failures from await propagate to the caller.
 */
package app.viewmodel

import com.js.chat.entity.ContentItem
import com.js.chat.entity.UserSession
import rxhttp.wrapper.coroutines.Await

internal class GenderFilterCollector(
    private val source: Await<List<ContentItem>>
) {

    suspend fun collect(): List<ContentItem> {
        val items = source.await()
        return items.filter { it.gender == UserSession.gender }
    }
}
