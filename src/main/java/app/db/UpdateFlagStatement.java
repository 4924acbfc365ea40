/*
 * Sets bit 0 of flag on a peer's rows whose fromId equals userId. For example, flag 2 becomes 3
 * and flag 1 stays 1.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFlagStatement extends SharedSQLiteStatement {
    public UpdateFlagStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = ? and fromId == userId";
    }
}
