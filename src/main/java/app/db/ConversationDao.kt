/*
 * A Room DAO over the chat_info table, which holds one Conversation row per peer. The LiveData and
 * Flowable queries emit again whenever the table changes, while getConversation,
 * deleteConversation and insertConversations block the calling thread. The top column splits
 * pinned rows (top > 0) from the rest (top = 0), and unreadCount filters the unread stream down to
 * the service user.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.js.chat.entity.Conversation
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.util.isServiceUser
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface ConversationDao {
    @Query("SELECT * FROM chat_info ORDER BY timestamp DESC")
    fun observeAllConversations(): LiveData<List<Conversation>>

    @Query("SELECT * FROM chat_info ORDER BY timestamp DESC")
    suspend fun getAllConversations(): List<Conversation>

    /**
     * This returns only unpinned rows; observeTopConversations supplies the pinned ones, both
     * ordered newest first.
     */
    @Query("SELECT * FROM chat_info where top = 0 ORDER BY timestamp DESC")
    fun observeConversations(): LiveData<List<Conversation>>

    @Query("SELECT * FROM chat_info where unreadCount > 0 ORDER BY timestamp DESC")
    fun observeUnreadConversations(): LiveData<List<Conversation>>

    /** The customer-service chat's unread count (the Me tab's red dot); null while it has none. */
    fun unreadCount(): LiveData<Int?> = observeUnreadConversations().map { list ->
        list.firstOrNull { isServiceUser(it.otherId) }?.unreadCount
    }

    @Query(value = "SELECT * FROM chat_info where top > 0 ORDER BY timestamp DESC")
    fun observeTopConversations(): LiveData<List<Conversation>>

    /**
     * Returns null when no row has this otherId.
     */
    @Query(value = "SELECT * FROM chat_info WHERE otherId=:otherId")
    fun getConversation(otherId: Long): Conversation?

    @Query(value = "SELECT unreadCount FROM chat_info WHERE otherId=:otherId")
    fun countUnread(otherId: Long): Int

    @Query("DELETE FROM chat_info WHERE otherId=:otherId")
    fun deleteConversation(otherId: Long): Int

    /**
     * The update runs only when the Single is subscribed, and it emits the number of rows changed.
     */
    @Query("UPDATE chat_info SET unreadCount = 0 WHERE otherId=:otherId")
    fun clearUnread(otherId: Long): Single<Int>

    /**
     * Matches the row by primary key and returns how many rows were updated, which is 0 when none
     * matched.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversation(conversation: Conversation): Int


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversations(vararg conversations: Conversation)


    @Query("SELECT * FROM chat_info ORDER BY timestamp DESC")
    fun observeAllConversationsRx(): Flowable<List<Conversation>>

    /**
     * Emits a list rather than one row, so an absent peer gives an empty list instead of nothing.
     */
    @Query("SELECT * FROM chat_info WHERE otherId=:otherId ORDER BY timestamp DESC")
    fun observeConversation(otherId: Long): Flowable<List<Conversation>>
}
