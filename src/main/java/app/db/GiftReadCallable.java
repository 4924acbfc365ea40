package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Marks the peer's request for giftId as fulfilled. The request came from the peer, so otherId
 * fills both the otherId and the fromId placeholder.
 */
public final class GiftReadCallable implements Callable<Integer> {
    public final ConversationDaoImpl2 dao;
    public final long otherId;
    public final int giftId;

    public GiftReadCallable(ConversationDaoImpl2 dao, long otherId, int giftId) {
        this.dao = dao;
        this.otherId = otherId;
        this.giftId = giftId;
    }

    @Override
    public final Integer call() throws Exception {
        final SupportSQLiteStatement stmt = dao.updateGiftFlagStatement.acquire();
        stmt.bindLong(1, otherId);
        stmt.bindLong(2, otherId);
        stmt.bindLong(3, giftId);
        dao.database.beginTransaction();
        try {
            final Integer result = stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
            dao.updateGiftFlagStatement.release(stmt);
        }
    }
}
