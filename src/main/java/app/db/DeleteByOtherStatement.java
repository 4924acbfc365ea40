/*
 * Deletes every conversation_info row for one peer. Its single parameter, otherId, binds at
 * position 1.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByOtherStatement extends SharedSQLiteStatement {
    public DeleteByOtherStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM conversation_info WHERE (otherId = ?)";
    }
}
