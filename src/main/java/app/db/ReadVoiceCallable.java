/*
 * Marks one voice message as heard by running the DAO's shared voice-update statement with the
 * peer id and message id bound, inside a transaction, and returns the count from
 * executeUpdateDelete. The statement is taken from dao.updateVoiceStatement and handed back in the
 * finally block, so it is released even when the update throws.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Marks one voice message as heard and returns the number of rows changed.
 */
public final class ReadVoiceCallable implements Callable<Integer> {
    public final ConversationDaoImpl2 dao;
    public final long otherId;
    public final long msgId;

    public ReadVoiceCallable(ConversationDaoImpl2 dao, long otherId, long msgId) {
        this.dao = dao;
        this.otherId = otherId;
        this.msgId = msgId;
    }

    @Override
    public final Integer call() throws Exception {
        final SupportSQLiteStatement stmt = dao.updateVoiceStatement.acquire();
        stmt.bindLong(1, otherId);
        stmt.bindLong(2, msgId);
        dao.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the update back.
            final Integer result = stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
            dao.updateVoiceStatement.release(stmt);
        }
    }
}
