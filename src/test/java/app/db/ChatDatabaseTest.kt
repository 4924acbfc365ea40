/*
 * Exercises the chat database under Robolectric: messages stored and read back per conversation,
 * the conversation row's unread count and pin across updates, deleting one chat, and opening a
 * version 1 file. Each test sets UserSession.id before the first database call, since the file
 * opened belongs to that user. Room work runs on a worker thread through background, suspend DAO
 * reads run in runBlocking, and after each test the database is closed and cleared so the next
 * test opens its own.
 */
package app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Attach
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatDatabaseTest {
    /**
     * The signed-in user in every test but the migration one; peer is the other side of the main
     * conversation.
     */
    private val me = 42L
    private val peer = 7L

    /** Room refuses the main thread, which is the test's thread here. */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * The timestamp is msgId * 1000, so a higher msgId is a newer message; otherId picks the
     * conversation and fromId the sender.
     */
    private fun message(otherId: Long, msgId: Long, text: String, fromId: Long, attach: Attach = Attach()) =
        ChatMessage(msgId = msgId, type = 0, timestamp = msgId * 1000, text = text, attach = attach,
            user = ChatMessage.Sender(fromId, "name$fromId", "head$fromId"), userId = me, otherId = otherId,
            otherName = "peer$otherId", otherHead = "head$otherId")

    @After
    fun closeDatabase() {
        // Clearing the reference makes the next test open the database afresh for whatever user it
        // sets.
        ChatDatabase.database?.close()
        ChatDatabase.database = null
    }

    @Test
    fun messagesAreStoredAndReadBackPerConversation() {
        UserSession.id = me
        val stored = CountDownLatch(1)
        // Two messages with peer and one with user 8; the callback runs once they are stored, and
        // the latch gives it ten seconds.
        ChatDatabase.insertConversationsWithCallback(arrayOf(
            message(peer, 1, "first", peer),
            message(8L, 2, "elsewhere", me),
            message(peer, 3, "second", me, Attach(url = "http://x/a.jpg", width = 40, sec = 3)),
        ), Consumer { stored.countDown() })
        assertTrue(stored.await(10, TimeUnit.SECONDS))

        val messages = runBlocking { ChatDatabase.getMessageDao().loadConversations(peer, 0) }
        // newest first, and only this peer's
        assertEquals(listOf("second", "first"), messages.map { it.text })
        // The attachment's url and width survive storing.
        assertEquals("http://x/a.jpg", messages[0].attach.url)
        assertEquals(40, messages[0].attach.width)
        assertEquals(me, messages[0].fromId)
        // fromMe holds because this message's fromId equals UserSession.id.
        assertTrue(messages[0].fromMe())
        assertEquals(peer, messages[1].fromId)
        assertEquals(listOf("elsewhere"), runBlocking { ChatDatabase.getMessageDao().loadConversations(8L, 0) }.map { it.text })
    }

    @Test
    fun unreadCountAddsIncomingMessagesAndKeepsThePin() {
        UserSession.id = me
        val dao = ChatDatabase.getConversationDao()
        // Three messages with peer, two of them from peer; only incoming ones are counted, so 2.
        background { ChatDatabase.updateConversation(listOf(message(peer, 1, "a", peer), message(peer, 2, "b", peer), message(peer, 3, "c", me))) }
        assertEquals(2, background { dao.countUnread(peer) })

        // Pins the stored row and writes it back.
        background { dao.insertConversations(dao.getConversation(peer)!!.apply { setTop() }) }
        background { ChatDatabase.updateConversation(listOf(message(peer, 4, "d", peer))) }
        val row = background { dao.getConversation(peer)!! }
        // One more incoming message makes 3 unread, keeps the pin, and the row's content becomes
        // the newest text.
        assertEquals(3, row.unreadCount)
        assertEquals(1, row.top)
        assertEquals("d", row.content)

        // leaving the chat screen clears it
        background { dao.clearUnread(peer).blockingGet() }
        assertEquals(0, background { dao.countUnread(peer) })
    }

    @Test
    fun deletingAChatRemovesItsMessagesAndItsRowOnly() {
        UserSession.id = me
        val messages = listOf(message(peer, 1, "a", peer), message(8L, 2, "b", 8L))
        background {
            // Messages are inserted directly, then each conversation row is updated on its own, so
            // both peer and user 8 have a row.
            ChatDatabase.getMessageDao().insertAndReturnIds(*messages.toTypedArray()).blockingGet()
            messages.forEach { ChatDatabase.updateConversation(listOf(it)) }
        }
        // the result would come on the main thread, which this test's wait holds
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // ChatDatabase.loadConversations deletes the peer's chat and emits how many rows went; the
        // scheduler handler is reset at once so later code gets the normal main scheduler.
        val deleted = ChatDatabase.loadConversations(peer).blockingFirst()
        RxAndroidPlugins.reset()
        assertEquals(1, deleted)
        // The peer's row and messages are gone while user 8's message stays.
        assertEquals(null, background { ChatDatabase.getConversationDao().getConversation(peer) })
        assertEquals(emptyList<ChatMessage>(), runBlocking { ChatDatabase.getMessageDao().loadConversations(peer, 0) })
        assertEquals(1, runBlocking { ChatDatabase.getMessageDao().loadConversations(8L, 0) }.size)
    }

    @Test
    fun version1DatabaseMigratesToVersion3KeepingItsRows() {
        // The database file is named for the user, so user 99 opens the adb_99 file built below.
        UserSession.id = 99L
        val file = RuntimeEnvironment.getApplication().getDatabasePath("adb_99")
        file.parentFile!!.mkdirs()
        // Builds the version 1 schema by hand; chat_info has no top column.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)")
            db.execSQL("CREATE TABLE `chat_info` (`otherId` INTEGER NOT NULL, `otherHead` TEXT NOT NULL, `otherName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `giftNum` INTEGER NOT NULL, `gralCash` REAL NOT NULL, `intimacy` REAL NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `accostType` INTEGER NOT NULL, `expire` INTEGER NOT NULL, `uptimeMillis` INTEGER NOT NULL, `android` TEXT NOT NULL, PRIMARY KEY(`otherId`))")
            db.insertRow("conversation_info", mapOf("msgId" to 5, "text" to "kept", "userId" to 99, "otherId" to peer, "fromId" to peer))
            db.insertRow("chat_info", mapOf("otherId" to peer, "content" to "kept", "unreadCount" to 4))
            // Marking the file version 1 makes the first open run the migration.
            db.version = 1
        }

        // This first DAO call opens the file and migrates it.
        val row = background { ChatDatabase.getConversationDao().getConversation(peer)!! }
        assertEquals("kept", row.content)
        assertEquals(4, row.unreadCount)
        // rows from before version 2 are not pinned
        assertEquals(0, row.top)
        val messages = runBlocking { ChatDatabase.getMessageDao().loadConversations(peer, 0) }
        // The message row comes through with its msgId and text.
        assertEquals(listOf(5L to "kept"), messages.map { it.msgId to it.text })
    }

    /** Inserts a row whose columns other than the given ones are 0 or empty text. */
    private fun SQLiteDatabase.insertRow(table: String, values: Map<String, Any>) {
        val row = ContentValues()
        rawQuery("PRAGMA table_info($table)", null).use {
            while (it.moveToNext()) {
                if (it.getString(1) != "id") row.put(it.getString(1), if (it.getString(2) == "TEXT") "" else "0")
            }
        }
        // Given values replace the defaults, all as strings; insertOrThrow raises if the row
        // breaks a constraint.
        values.forEach { (name, value) -> row.put(name, value.toString()) }
        insertOrThrow(table, null, row)
    }
}
