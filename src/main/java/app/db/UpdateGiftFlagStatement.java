/*
 * Sets bit 1 of flag on a peer's rows from one fromId that have type 10 and a given giftId. For
 * example, flag 1 becomes 3. Parameters bind as otherId, fromId, giftId.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateGiftFlagStatement extends SharedSQLiteStatement {
    public UpdateGiftFlagStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n" +
                "        UPDATE conversation_info SET flag = (flag | (1<<1)) \n" +
                "        WHERE otherId = ? and fromId = ? and type = 10 and giftId = ?\n" +
                "    ";
    }
}
