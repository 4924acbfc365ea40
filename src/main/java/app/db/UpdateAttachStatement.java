package app.db;

/**
 * Replaces both URLs on the row matched by otherId and localId.
 */
public final class UpdateAttachStatement extends f1.t_2 {
    public UpdateAttachStatement(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE conversation_info SET url = ?, thumbUrl = ? WHERE otherId = ? and localId = ?";
    }
}
