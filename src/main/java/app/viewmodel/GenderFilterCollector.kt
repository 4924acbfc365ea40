package app.viewmodel

import com.js.chat.entity.ContentItem
import com.js.chat.entity.UserSession
import suspendcall.SuspendSource

internal class GenderFilterCollector(
    private val source: SuspendSource<List<ContentItem>>
) {

    suspend fun collect(): List<ContentItem> {
        val items = source.await()
        // Keeps only items whose gender equals UserSession.gender at the time of collection.
        return items.filter { it.gender == UserSession.gender }
    }
}
