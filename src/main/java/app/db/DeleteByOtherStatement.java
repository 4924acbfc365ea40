package app.db;

/**
 * Removes all rows for one peer. Its single placeholder is otherId.
 */
public final class DeleteByOtherStatement extends f1.t_2 {
    public DeleteByOtherStatement(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM conversation_info WHERE (otherId = ?)";
    }
}
