package app.db;

/**
 * Sets bit 0 and keeps the other bits. A NULL flag stays NULL, and a row with a NULL fromId never
 * matches.
 */
public final class UpdateFlagStatement extends f1.t_2 {
    public UpdateFlagStatement(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = ? and fromId == userId";
    }
}
