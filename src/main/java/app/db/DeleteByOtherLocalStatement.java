/*
 * Deletes a peer's rows that carry a given localId. otherId binds at position 1 and localId at
 * position 2.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByOtherLocalStatement extends SharedSQLiteStatement {
    public DeleteByOtherLocalStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM conversation_info WHERE (otherId = ? and localId = ?)";
    }
}
