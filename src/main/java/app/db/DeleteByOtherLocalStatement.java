package app.db;

/**
 * Removes one peer's row by localId. Placeholders are otherId, then localId.
 */
public final class DeleteByOtherLocalStatement extends f1.t_2 {
    public DeleteByOtherLocalStatement(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM conversation_info WHERE (otherId = ? and localId = ?)";
    }
}
