/*
 * Implements ConversationDao with Room for the chat_info table. Writes go through two adapters
 * whose SQL shares one column order, and bindConversation fills both. Reads run SELECT * queries,
 * and readConversations maps each row back into a Conversation with its Attach. listQuery wraps a
 * query in a Callable, so the same mapping serves the LiveData, coroutine and Flowable callers,
 * while the blocking methods run on the caller's thread and wrap their writes in a transaction.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.js.chat.entity.Conversation;
import com.js.chat.entity.Attach;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;

/**
 * Data access for chat_info, one row per peer, in the form of ConversationDaoImpl2.
 */
public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Shared by every query. Its invalidation tracker drives the LiveData and Flowable results.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Conversation> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Conversation> updateAdapter;

    public ConversationDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE: a row that clashes on a unique or primary key is deleted and the new
        // one written, so inserting an existing conversation overwrites it.
        this.insertAdapter = new EntityInsertionAdapter<Conversation>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `chat_info` (`otherId`,`otherHead`,`otherName`,`userId`,`fromId`,`content`,`type`,`unreadCount`,`timestamp`,`top`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`giftId`,`giftNum`,`gralCash`,`intimacy`,`flag`,`momentId`,`accostType`,`expire`,`uptimeMillis`,`android`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Conversation value) {
                bindConversation(statement, value);
            }
        };
        // Its query has 28 placeholders, the 27 SET values plus the WHERE otherId. OR REPLACE
        // settles constraint clashes by replacing the clashing row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Conversation>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `chat_info` SET `otherId` = ?,`otherHead` = ?,`otherName` = ?,`userId` = ?,`fromId` = ?,`content` = ?,`type` = ?,`unreadCount` = ?,`timestamp` = ?,`top` = ?,`url` = ?,`thumbUrl` = ?,`fileSize` = ?,`width` = ?,`height` = ?,`sec` = ?,`voiceStatus` = ?,`giftId` = ?,`giftNum` = ?,`gralCash` = ?,`intimacy` = ?,`flag` = ?,`momentId` = ?,`accostType` = ?,`expire` = ?,`uptimeMillis` = ?,`android` = ? WHERE `otherId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Conversation value) {
                bindConversation(statement, value);
                // The WHERE value is the same otherId bound at position 1, so this adapter updates
                // that peer's row and cannot move a row to another otherId.
                statement.bindLong(28, value.getOtherId());
            }
        };
    }

    /**
     * Binds the 27 columns in table order; the attach fills positions 11 to 27.
     */
    static void bindConversation(SupportSQLiteStatement statement, Conversation value) {
        // Positions must match the column lists of both adapter queries, so adding a column means
        // renumbering here and extending both queries.
        statement.bindLong(1, value.getOtherId());
        statement.bindString(2, value.getOtherHead());
        statement.bindString(3, value.getOtherName());
        statement.bindLong(4, value.getUserId());
        statement.bindLong(5, value.getFromId());
        // content, url and thumbUrl are the text columns bound as SQL NULL when absent.
        if (value.getContent() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getContent());
        }
        statement.bindLong(7, value.getType());
        statement.bindLong(8, value.getUnreadCount());
        statement.bindLong(9, value.getTimestamp());
        statement.bindLong(10, value.getTop());
        final Attach attach = value.getAttach();
        if (attach.getUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, attach.getUrl());
        }
        if (attach.getThumbUrl() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, attach.getThumbUrl());
        }
        statement.bindLong(13, attach.getFileSize());
        statement.bindLong(14, attach.getWidth());
        statement.bindLong(15, attach.getHeight());
        statement.bindLong(16, attach.getSec());
        statement.bindLong(17, attach.getVoiceStatus());
        statement.bindLong(18, attach.getGiftId());
        statement.bindLong(19, attach.getGiftNum());
        // gralCash and intimacy are bound as doubles, and every other numeric field is bound as a
        // long.
        statement.bindDouble(20, attach.getGralCash());
        statement.bindDouble(21, attach.getIntimacy());
        statement.bindLong(22, attach.getFlag());
        statement.bindLong(23, attach.getMomentId());
        statement.bindLong(24, attach.getAccostType());
        statement.bindLong(25, attach.getExpire());
        statement.bindLong(26, attach.getUptimeMillis());
        statement.bindString(27, attach.getAndroid());
    }

    /**
     * Reads every row of a SELECT * on chat_info, each index resolved from its column name.
     */
    static List<Conversation> readConversations(Cursor cursor) {
        // Indices are looked up by column name rather than position, so the table's column order
        // does not matter. A missing column throws IllegalArgumentException.
        final int otherId = CursorUtil.getColumnIndexOrThrow(cursor, "otherId");
        final int otherHead = CursorUtil.getColumnIndexOrThrow(cursor, "otherHead");
        final int otherName = CursorUtil.getColumnIndexOrThrow(cursor, "otherName");
        final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int fromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
        final int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int unreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        final int timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int top = CursorUtil.getColumnIndexOrThrow(cursor, "top");
        final int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int thumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
        final int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
        final int width = CursorUtil.getColumnIndexOrThrow(cursor, "width");
        final int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
        final int sec = CursorUtil.getColumnIndexOrThrow(cursor, "sec");
        final int voiceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "voiceStatus");
        final int giftId = CursorUtil.getColumnIndexOrThrow(cursor, "giftId");
        final int giftNum = CursorUtil.getColumnIndexOrThrow(cursor, "giftNum");
        final int gralCash = CursorUtil.getColumnIndexOrThrow(cursor, "gralCash");
        final int intimacy = CursorUtil.getColumnIndexOrThrow(cursor, "intimacy");
        final int flag = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
        final int momentId = CursorUtil.getColumnIndexOrThrow(cursor, "momentId");
        final int accostType = CursorUtil.getColumnIndexOrThrow(cursor, "accostType");
        final int expire = CursorUtil.getColumnIndexOrThrow(cursor, "expire");
        final int uptimeMillis = CursorUtil.getColumnIndexOrThrow(cursor, "uptimeMillis");
        final int android = CursorUtil.getColumnIndexOrThrow(cursor, "android");
        // The list is sized from the row count, so it never grows while reading, and an empty
        // cursor gives an empty list.
        final List<Conversation> result = new ArrayList<Conversation>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The Attach is built first because the Conversation constructor takes it. Only url
            // and thumbUrl turn SQL NULL into null; the other columns are read without that check.
            final Attach attach = new Attach(cursor.isNull(url) ? null : cursor.getString(url),
                    cursor.isNull(thumbUrl) ? null : cursor.getString(thumbUrl), cursor.getLong(fileSize),
                    cursor.getInt(width), cursor.getInt(height), cursor.getInt(sec), cursor.getInt(voiceStatus),
                    cursor.getInt(giftId), cursor.getInt(giftNum), cursor.getDouble(gralCash), cursor.getDouble(intimacy),
                    cursor.getInt(flag), cursor.getInt(momentId), cursor.getInt(accostType), cursor.getInt(expire),
                    cursor.getLong(uptimeMillis), cursor.getString(android));
            // top comes from column 10 but is passed last, after the attach, to follow the
            // constructor's parameter order.
            result.add(new Conversation(cursor.getLong(otherId), cursor.getString(otherHead), cursor.getString(otherName),
                    cursor.getLong(userId), cursor.getLong(fromId), cursor.isNull(content) ? null : cursor.getString(content),
                    cursor.getInt(type), cursor.getInt(unreadCount), cursor.getLong(timestamp), attach, cursor.getInt(top)));
        }
        return result;
    }

    /**
     * Runs one query and maps its rows; the cursor is closed, the query is kept for the next run.
     */
    private Callable<List<Conversation>> listQuery(final RoomSQLiteQuery query) {
        return new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() {
                final Cursor cursor = database.query(query);
                try {
                    // The finally block closes the cursor even when mapping throws.
                    return readConversations(cursor);
                } finally {
                    cursor.close();
                }
            }
        };
    }

    private LiveData<List<Conversation>> observe(String sql) {
        // The false runs the query outside a transaction. The LiveData reruns it each time
        // chat_info is reported changed.
        return database.getInvalidationTracker().createLiveData(new String[]{"chat_info"}, false,
                listQuery(RoomSQLiteQuery.acquire(sql, 0)));
    }

    @Override
    public LiveData<List<Conversation>> observeAllConversations() {
        return observe("SELECT * FROM chat_info ORDER BY timestamp DESC");
    }

    @Override
    public Object getAllConversations(Continuation<? super List<Conversation>> $completion) {
        // Suspends the caller while Room runs listQuery outside a transaction, then resumes it
        // with the list.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                listQuery(RoomSQLiteQuery.acquire("SELECT * FROM chat_info ORDER BY timestamp DESC", 0)), $completion);
    }

    @Override
    public LiveData<List<Conversation>> observeConversations() {
        // top = 0 here and top > 0 in observeTopConversations split the conversations into two
        // disjoint lists, each with the newest first.
        return observe("SELECT * FROM chat_info where top = 0 ORDER BY timestamp DESC");
    }

    @Override
    public LiveData<List<Conversation>> observeUnreadConversations() {
        return observe("SELECT * FROM chat_info where unreadCount > 0 ORDER BY timestamp DESC");
    }

    @Override
    public LiveData<List<Conversation>> observeTopConversations() {
        return observe("SELECT * FROM chat_info where top > 0 ORDER BY timestamp DESC");
    }

    @Override
    public Conversation getConversation(long otherId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_info WHERE otherId=?", 1);
        query.bindLong(1, otherId);
        // Room's check that this blocking read is not made from inside a suspending transaction
        // without that transaction's context.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query);
        try {
            final List<Conversation> rows = readConversations(cursor);
            // All matching rows are read and the first is returned, or null when the peer has no
            // row.
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            cursor.close();
            // release comes after the cursor is closed and returns the query to Room's pool.
            query.release();
        }
    }

    @Override
    public int countUnread(long otherId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT unreadCount FROM chat_info WHERE otherId=?", 1);
        query.bindLong(1, otherId);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query);
        try {
            // Column 0 is read directly because only unreadCount is selected. A missing peer gives
            // 0, the same as a peer with nothing unread.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs one UPDATE or DELETE on chat_info with otherId as its only value, in a transaction.
     */
    private int updateByOtherId(String sql, long otherId) {
        // A new statement is compiled on each call and closed in finally. Errors from close are
        // swallowed, so they cannot replace the result or an earlier exception.
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        statement.bindLong(1, otherId);
        database.beginTransaction();
        try {
            // The number of rows changed, which is 0 when no row has this otherId.
            final int result = statement.executeUpdateDelete();
            // Reached only when the statement ran; if it threw, endTransaction rolls the change
            // back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int deleteConversation(long otherId) {
        database.assertNotSuspendingTransaction();
        // Returns the number of rows deleted, 0 when no conversation has this otherId.
        return updateByOtherId("DELETE FROM chat_info WHERE otherId=?", otherId);
    }

    @Override
    public Single<Integer> clearUnread(final long otherId) {
        // fromCallable puts off the update until subscription and runs it again on each
        // subscription. The Single emits the changed-row count.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return updateByOtherId("UPDATE chat_info SET unreadCount = 0 WHERE otherId=?", otherId);
            }
        });
    }

    @Override
    public Object updateConversation(final Conversation conversation, Continuation<? super Integer> $completion) {
        // The true asks Room to run the callable in a transaction, and the explicit begin and end
        // calls nest inside it.
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                try {
                    // handle returns the number of rows updated, which is 0 if no row has the
                    // conversation's otherId.
                    final int result = updateAdapter.handle(conversation);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void insertConversations(Conversation... conversations) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows are inserted in one transaction: if one insert throws,
            // setTransactionSuccessful is skipped and the whole batch rolls back. An empty array
            // writes nothing.
            insertAdapter.insert(conversations);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<List<Conversation>> observeAllConversationsRx() {
        // Emits the list on subscription and again each time chat_info changes.
        return RxRoom.createFlowable(database, false, new String[]{"chat_info"},
                listQuery(RoomSQLiteQuery.acquire("SELECT * FROM chat_info ORDER BY timestamp DESC", 0)));
    }

    @Override
    public Flowable<List<Conversation>> observeConversation(long otherId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_info WHERE otherId=? ORDER BY timestamp DESC", 1);
        // otherId is bound once here, so every emission of this Flowable reruns the same bound
        // query.
        query.bindLong(1, otherId);
        return RxRoom.createFlowable(database, false, new String[]{"chat_info"}, listQuery(query));
    }
}
