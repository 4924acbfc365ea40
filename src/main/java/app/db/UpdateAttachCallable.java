/*
 * Writes a message's url and thumbUrl through the DAO's shared attach-update statement, matching
 * the row by peer id and local id, and returns the changed-row count. Binding, the transactional
 * execute and the release of the statement in finally follow the same order as the other update
 * callables here.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Sets both URLs of one message and returns the number of rows changed.
 */
public final class UpdateAttachCallable implements Callable<Integer> {
    public final ConversationDaoImpl2 dao;
    public final String url;
    public final String thumbUrl;
    public final long otherId;
    public final long localId;

    public UpdateAttachCallable(ConversationDaoImpl2 dao, String url, String thumbUrl, long otherId, long localId) {
        this.dao = dao;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.otherId = otherId;
        this.localId = localId;
    }

    @Override
    public final Integer call() throws Exception {
        final SupportSQLiteStatement stmt = dao.updateAttachStatement.acquire();
        // A null url or thumbUrl is bound with bindNull, so the column becomes SQL NULL instead of
        // reaching bindString.
        if (url == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, url);
        }
        if (thumbUrl == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, thumbUrl);
        }
        // Indexes 3 and 4 must follow the statement's placeholder order: the peer id first, then
        // the local id.
        stmt.bindLong(3, otherId);
        stmt.bindLong(4, localId);
        dao.database.beginTransaction();
        try {
            final Integer result = stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
            dao.updateAttachStatement.release(stmt);
        }
    }
}
