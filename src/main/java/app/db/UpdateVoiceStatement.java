/*
 * Sets voiceStatus to 1 on a peer's message found by msgId. Parameters bind as otherId and then
 * msgId.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateVoiceStatement extends SharedSQLiteStatement {
    public UpdateVoiceStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = ? and msgId = ?";
    }
}
