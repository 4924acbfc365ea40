/*
 * Runs the DAO's shared flag-update statement for one peer inside a transaction and returns the
 * count from executeUpdateDelete, releasing the statement in finally.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Sets the read bit on the messages sent to otherId and returns the number of rows changed.
 */
public final class VideoRequestHandledCallable implements Callable<Integer> {
    public final ConversationDaoImpl2 dao;
    public final long otherId;

    public VideoRequestHandledCallable(ConversationDaoImpl2 dao, long otherId) {
        this.dao = dao;
        this.otherId = otherId;
    }

    @Override
    public final Integer call() throws Exception {
        final SupportSQLiteStatement stmt = dao.updateFlagStatement.acquire();
        // The statement has a single placeholder, the peer id; the count is 0 when no row matches
        // it.
        stmt.bindLong(1, otherId);
        dao.database.beginTransaction();
        try {
            final Integer result = stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
            dao.updateFlagStatement.release(stmt);
        }
    }
}
