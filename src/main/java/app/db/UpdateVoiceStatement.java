package app.db;

/**
 * Sets voiceStatus to 1 on one message, matched by otherId and msgId.
 */
public final class UpdateVoiceStatement extends f1.t_2 {
    public UpdateVoiceStatement(f1.n database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = ? and msgId = ?";
    }
}
