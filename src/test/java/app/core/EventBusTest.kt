/*
 * Checks that EventBus hands a posted event only to subscribers of its class, whether they
 * subscribed through toObservable or observe, and that a disposed subscription receives nothing
 * more.
 */
package app.core

import com.js.chat.entity.ChatMessage2
import com.js.chat.entity.ServerResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBusTest {

    @Test
    fun postReachesTheSubscribersOfItsClassOnly() {
        val ended = ArrayList<ChatMessage2>()
        val responses = ArrayList<ServerResponse>()
        val endedSub = EventBus.toObservable(ChatMessage2::class.java).subscribe(EventObserver { ended.add(it) })
        val responseSub = EventBus.observe(ServerResponse::class.java).subscribe(EventObserver { responses.add(it) })

        val message = ChatMessage2(1, 9L, "call ended")
        EventBus.post(message)
        // Checked straight after post with no looper idled, so delivery happens on the posting
        // thread.
        assertEquals(listOf(message), ended)
        assertTrue(responses.isEmpty())

        // a subscriber that has gone gets nothing more
        endedSub.dispose()
        EventBus.post(ChatMessage2(1, 9L, "again"))
        EventBus.post(ServerResponse(0, "ok"))
        // Still one, as endedSub was disposed before the second ChatMessage2 was posted.
        assertEquals(1, ended.size)
        assertEquals("ok", responses.single().message)
        responseSub.dispose()
    }
}
