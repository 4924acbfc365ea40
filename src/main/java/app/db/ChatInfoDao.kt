/*
 * Room DAO over conversation_info rows, selected by otherId and narrowed by localId, msgId or
 * giftId. The writes return changed-row counts, and the Single ones run only when subscribed.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.js.chat.entity.ChatMessage
import io.reactivex.rxjava3.core.Single

/**
 * The messages of conversation_info; ConversationDaoImpl2 implements it.
 */
@Dao
interface ChatInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturnIds(vararg conversations: ChatMessage): Single<List<Long>>

    /**
     * Pages of 20, highest id first: offset 0 returns the latest 20 rows and offset 20 the next
     * 20.
     */
    @Query("SELECT * FROM conversation_info WHERE (otherId = :otherId) order by id desc limit 20 offset :offset")
    suspend fun loadConversations(otherId: Long, offset: Int): List<ChatMessage>

    @Query("DELETE FROM conversation_info WHERE (otherId = :otherId)")
    fun deleteByOtherId(otherId: Long): Int

    @Query("DELETE FROM conversation_info WHERE (otherId = :otherId and localId = :localId)")
    fun deleteByOtherAndLocalId(otherId: Long, localId: Long): Int

    /**
     * Setting localId to 0 detaches the row from that local key, so repeating the call with the
     * same localId matches nothing and emits 0.
     */
    @Query("UPDATE conversation_info SET text = :text, url = :url, thumbUrl = :thumbUrl, msgId = :msgId, timestamp=:timestamp, localId = 0 WHERE otherId = :otherId and localId = :localId")
    fun updateText(otherId: Long, localId: Long, text: String?, url: String?, thumbUrl: String?, msgId: Long, timestamp: Long): Single<Int>

    @Query("UPDATE conversation_info SET url = :url, thumbUrl = :thumbUrl WHERE otherId = :otherId and localId = :localId")
    fun updateAttach(otherId: Long, localId: Long, url: String?, thumbUrl: String?): Single<Int>

    @Query("UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = :otherId and msgId = :msgId")
    fun readVoice(otherId: Long, msgId: Long): Single<Int>

    /**
     * fromId == userId compares two columns of the same row. OR-ing 1 sets bit 0 and leaves the
     * other bits as they are.
     */
    @Query("UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = :otherId and fromId == userId")
    fun setVideoRequestHandled(otherId: Long): Single<Int>

    /**
     * Sets bit 1: a flag of 1 becomes 3, and a flag that already has bit 1 stays unchanged.
     */
    @Query("UPDATE conversation_info SET flag = (flag | (1<<1)) WHERE otherId = :otherId and fromId = :otherId and type = 10 and giftId = :giftId")
    fun setGifReaded(giftId: Int, otherId: Long): Single<Int>
}
