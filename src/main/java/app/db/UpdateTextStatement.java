/*
 * Fills in text, url, thumbUrl, msgId and timestamp for a peer's row with a given localId, and
 * resets that localId to 0. Repeating the call with the same localId therefore misses the row
 * already updated.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTextStatement extends SharedSQLiteStatement {
    public UpdateTextStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE conversation_info SET text = ?, url = ?, thumbUrl = ?, msgId = ?, timestamp=?, localId = 0 WHERE otherId = ? and localId = ?";
    }
}
