/*
 * Confirms a sent message by writing its text, both URLs, server message id and timestamp through
 * the DAO's shared text-update statement, matching the row by peer id and local id. All seven
 * values are bound before the transaction opens, and the statement goes back to
 * dao.updateTextStatement in finally.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Confirms a sent message: binds UpdateTextStatement in its placeholder order and returns the
 * number of rows changed.
 */
public final class UpdateTextCallable implements Callable<Integer> {
    public final ConversationDaoImpl2 dao;
    public final String text;
    public final String url;
    public final String thumbUrl;
    public final long msgId;
    public final long timestamp;
    public final long otherId;
    public final long localId;

    public UpdateTextCallable(ConversationDaoImpl2 dao, String text, String url, String thumbUrl, long msgId, long timestamp, long otherId, long localId) {
        this.dao = dao;
        this.text = text;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.msgId = msgId;
        this.timestamp = timestamp;
        this.otherId = otherId;
        this.localId = localId;
    }

    @Override
    public final Integer call() throws Exception {
        final SupportSQLiteStatement stmt = dao.updateTextStatement.acquire();
        // Each of the three strings may be null; a null is bound as SQL NULL rather than passed to
        // bindString.
        if (text == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, text);
        }
        if (url == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, url);
        }
        if (thumbUrl == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, thumbUrl);
        }
        // The four longs take indexes 4 to 7; swapping otherId and localId would match a different
        // row or none.
        stmt.bindLong(4, msgId);
        stmt.bindLong(5, timestamp);
        stmt.bindLong(6, otherId);
        stmt.bindLong(7, localId);
        dao.database.beginTransaction();
        try {
            final Integer result = stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
            dao.updateTextStatement.release(stmt);
        }
    }
}
