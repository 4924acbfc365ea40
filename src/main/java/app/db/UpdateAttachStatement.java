/*
 * Sets url and thumbUrl on a peer's rows that match a localId. Parameters bind in the order url,
 * thumbUrl, otherId, localId.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAttachStatement extends SharedSQLiteStatement {
    public UpdateAttachStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE conversation_info SET url = ?, thumbUrl = ? WHERE otherId = ? and localId = ?";
    }
}
