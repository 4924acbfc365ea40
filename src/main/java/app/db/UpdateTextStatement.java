package app.db;

/**
 * Also sets localId to 0, so the same otherId and localId pair will not match this row again.
 */
public final class UpdateTextStatement extends f1.t_2 {
    public UpdateTextStatement(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE conversation_info SET text = ?, url = ?, thumbUrl = ?, msgId = ?, timestamp=?, localId = 0 WHERE otherId = ? and localId = ?";
    }
}
