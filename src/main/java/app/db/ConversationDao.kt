package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.js.chat.entity.Conversation
import app.database.q_2
import t9.b_2

@Dao
interface ConversationDao {
    @Query("SELECT * FROM chat_info ORDER BY timestamp DESC")
    fun observeAllConversations(): q_2

    @Query("SELECT * FROM chat_info ORDER BY timestamp DESC")
    suspend fun getAllConversations(): List<Conversation>

    /**
     * Only rows with top = 0 are returned. observeTopConversations takes top > 0, so a negative
     * top would appear in neither.
     */
    @Query("SELECT * FROM chat_info where top = 0 ORDER BY timestamp DESC")
    fun observeConversations(): q_2

    @Query("SELECT * FROM chat_info where unreadCount > 0 ORDER BY timestamp DESC")
    fun observeUnreadConversations(): q_2

    @Query(value = "SELECT * FROM chat_info where top > 0 ORDER BY timestamp DESC")
    fun observeTopConversations(): q_2

    /**
     * Null when no row has this otherId.
     */
    @Query(value = "SELECT * FROM chat_info WHERE otherId=:otherId")
    fun getConversation(otherId: Long): Conversation?

    @Query(value = "SELECT unreadCount FROM chat_info WHERE otherId=:otherId")
    fun countUnread(otherId: Long): Int

    /**
     * Returns the number of rows updated, which is 0 when no row matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversation(conversation: Conversation): Int


    /**
     * On conflict the existing row is replaced, so any column not set in the new object is lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversations(vararg conversations: Conversation)


    @Query("SELECT * FROM chat_info ORDER BY timestamp DESC")
    fun observeAllConversationsRx(): b_2

    @Query("SELECT * FROM chat_info WHERE otherId=:otherId ORDER BY timestamp DESC")
    fun observeConversation(otherId: Long): b_2
}
